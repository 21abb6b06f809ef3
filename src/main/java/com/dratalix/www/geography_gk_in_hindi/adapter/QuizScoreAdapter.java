/*
 * Binds each cursor row about a quiz set into the supplied row layout, turning the set number and
 * the stored score into label text.
 */
package com.dratalix.www.geography_gk_in_hindi.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.dratalix.www.geography_gk_in_hindi.R;

/**
 * One row per quiz set: its number (column qz) and its stored score (column qsc).
 */
public class QuizScoreAdapter extends ResourceCursorAdapter {

    /**
     * Like any CursorAdapter, this needs an _id column in the cursor as well as qz and qsc.
     */
    public QuizScoreAdapter(Context context, int layout, Cursor cursor, int flags) {
        super(context, layout, cursor, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView quiz = (TextView) view.findViewById(R.id.quizno);
        TextView score = (TextView) view.findViewById(R.id.quizscore);
        // getColumnIndexOrThrow throws if qz or qsc is missing; a row with qz 2 and qsc 0 reads
        // "Quiz - 2" and "0%".
        quiz.setText("Quiz - " + cursor.getInt(cursor.getColumnIndexOrThrow("qz")));
        score.setText(cursor.getInt(cursor.getColumnIndexOrThrow("qsc")) + "%");
    }
}
