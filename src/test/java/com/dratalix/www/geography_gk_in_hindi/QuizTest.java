/*
 * Walks the quiz flow under Robolectric through the list, question, answer and result screens. It
 * checks that every screen carries the six counters forward as intent extras and changes only
 * those its own step owns. A set holds 50 questions: set 0 starts at table row 51, so its question
 * 7 is row 58, and set 1's question 49 is row 50. Expected texts are read from the same bundled
 * database through row(). A right answer adds 3 marks and one to qr; a wrong one takes 1 mark and
 * one from qw, so qw counts wrong answers as a negative number.
 */
package com.dratalix.www.geography_gk_in_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratalix.www.geography_gk_in_hindi.database.AssetDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Option buttons A to D in order, so index i pairs with the letter at i in "abcd", as the
     * right and mark() checks rely on.
     */
    private static final int[] OPTIONS = {R.id.button3, R.id.button4, R.id.button5, R.id.button6};

    @Before
    public void deviceCanPlayTheClick() {
        // ShadowMediaPlayer rejects a data source that has no registered media info, so without
        // this provider every question screen would fail while setting up its click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void listShowsOneRowPerSetAndOpensTheTappedSet() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(home, "Quiz");
        QuizListActivity list = Screens.open(home, QuizListActivity.class);
        ListView listView = list.findViewById(R.id.listView1);
        // Two rows, one per set; row position 1 shows set 2 with 0% before any result is stored.
        assertEquals(2, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Quiz - 2", text(row, R.id.quizno));
        assertEquals("0%", text(row, R.id.quizscore));

        shadowOf(listView).performItemClick(1);
        // The tapped position becomes extra m unchanged: position 1 opens m 1, which is shown as
        // Quiz - 2.
        assertEquals(1, Screens.started(list, QuizOneQuActivity.class).getIntExtra("m", -1));
        Screens.tap(list, "Home");
        Screens.started(list, MainActivity.class);
    }

    @Test
    public void questionShowsItsOptionsAndPassesTheChoiceOn() {
        QuizOneQuActivity question = start(QuizOneQuActivity.class, quiz(0, 7, 5, 3, -1, 2));
        String[] row = row(58);
        // Question index 7 is shown as Qu.8, the index plus one.
        assertEquals("Qu.8 " + row[1], text(question, R.id.newq));
        for (int i = 0; i < 4; i++) {
            assertEquals(row[2 + i], text(question, OPTIONS[i]));
        }

        // button5 is the third option, so the letter sent on is c; the counters pass through
        // untouched until the answer screen scores them.
        question.findViewById(R.id.button5).performClick();
        Intent answer = Screens.started(question, QuizAnswerActivity.class);
        assertEquals("c", answer.getStringExtra("yourans"));
        assertCounters(answer, 0, 7, 5, 3, -1, 2);

        // Skipping with Next only moves quno from 7 to 8; marks and counts stay as they were.
        Screens.tap(question, "Next");
        assertCounters(Screens.started(question, QuizOneQuActivity.class), 0, 8, 5, 3, -1, 2);

        Screens.tap(question, "Home");
        Intent list = Screens.started(question, QuizListActivity.class);
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Home must start the list as a cleared new task; masking checks both flags while still
        // allowing others.
        assertEquals(newTask, list.getFlags() & newTask);
    }

    @Test
    public void questionReleasesItsClickSoundWhenDestroyed() {
        ActivityController<QuizOneQuActivity> question = Robolectric.buildActivity(QuizOneQuActivity.class,
                quiz(0, 0, 0, 0, 0, 0).setClass(RuntimeEnvironment.getApplication(), QuizOneQuActivity.class)).setup();
        MediaPlayer click = question.get().clickon;
        question.destroy();
        // A MediaPlayer reaches END only through release(), so destroying the screen must release
        // its click player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void setZeroIsTheLastFiftyRows() {
        // Set 0, question 0 is row 51; set 1, question 49 is row 50, the last question of that
        // set.
        assertEquals("Qu.1 " + row(51)[1], text(start(QuizOneQuActivity.class, quiz(0, 0, 0, 0, 0, 0)), R.id.newq));
        assertEquals("Qu.50 " + row(50)[1], text(start(QuizOneQuActivity.class, quiz(1, 49, 0, 0, 0, 0)), R.id.newq));
    }

    @Test
    public void lastQuestionLeadsToTheResult() {
        QuizOneQuActivity question = start(QuizOneQuActivity.class, quiz(1, 49, 9, 4, -1, 3));
        assertEquals(View.GONE, question.findViewById(R.id.btn1).getVisibility());
        Screens.tap(question, "Go to Result");
        // On quno 49 the result button replaces Next, and the result intent keeps every counter
        // but resets quno to 0.
        assertCounters(Screens.started(question, ResultActivity.class), 1, 0, 9, 4, -1, 3);
    }

    @Test
    public void answerMarksTheChoiceScoresItAndPassesTheCountersOn() {
        String[] row = row(51);
        // Column 6 holds the answer letter, so right is its option index and wrong is the next
        // option, with d wrapping round to a.
        int right = "abcd".indexOf(row[6]);
        int wrong = (right + 1) % 4;
        QuizAnswerActivity answer = start(QuizAnswerActivity.class,
                quiz(0, 0, 6, 2, 0, 2).putExtra("yourans", "abcd".substring(wrong, wrong + 1)));
        assertEquals(R.drawable.wrong, mark(answer, wrong));
        assertEquals(R.drawable.right, mark(answer, right));
        Screens.tap(answer, "Next");
        // A wrong answer on quiz(0, 0, 6, 2, 0, 2) gives marks 5, qa 3 and qw -1; qr stays 2 and
        // quno moves to 1.
        assertCounters(Screens.started(answer, QuizOneQuActivity.class), 0, 1, 5, 3, -1, 2);
        Screens.tap(answer, "Home");
        Screens.started(answer, QuizListActivity.class);

        row = row(50);
        right = "abcd".indexOf(row[6]);
        answer = start(QuizAnswerActivity.class, quiz(1, 49, 6, 2, 0, 2).putExtra("yourans", row[6]));
        assertEquals(R.drawable.right, mark(answer, right));
        // Only the chosen and correct options carry a mark; any other option has no right-side
        // drawable.
        assertNull(answer.<TextView>findViewById(OPTIONS[(right + 1) % 4]).getCompoundDrawables()[2]);
        assertEquals(View.GONE, answer.findViewById(R.id.btn1).getVisibility());
        answer.findViewById(R.id.button7).performClick();
        // A right answer on the last question gives marks 9, qa 3 and qr 3, keeps qw at 0 and
        // sends quno 0 to the result.
        assertCounters(Screens.started(answer, ResultActivity.class), 1, 0, 9, 3, 0, 3);
    }

    @Test
    public void shareSendsTheQuestionItsOptionsAndItsAnswer() {
        String[] row = row(51);
        for (Activity screen : new Activity[] {start(QuizOneQuActivity.class, quiz(0, 0, 0, 0, 0, 0)),
                start(QuizAnswerActivity.class, quiz(0, 0, 0, 0, 0, 0).putExtra("yourans", "a"))}) {
            Screens.tap(screen, "Share");
            Intent send = chosen(screen);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // The text lists the question number and question, the four options and the answer
            // letter, one per line, and ends with an id parameter holding the package name.
            assertTrue(text, text.startsWith("Qu.1 " + row[1] + "\nA. " + row[2] + "\nB. " + row[3]
                    + "\nC. " + row[4] + "\nD. " + row[5] + "\nAns. " + row[6]));
            assertTrue(text, text.endsWith("?id=" + screen.getPackageName()));
        }
    }

    @Test
    public void reportMailsTheQuestionIdOrSaysThereIsNoMailApp() {
        for (Activity screen : new Activity[] {start(QuizOneQuActivity.class, quiz(1, 4, 0, 0, 0, 0)),
                start(QuizAnswerActivity.class, quiz(1, 4, 0, 0, 0, 0).putExtra("yourans", "a"))}) {
            Screens.tap(screen, "Report");
            Intent mail = chosen(screen);
            assertEquals("message/rfc822", mail.getType());
            // quno 4 is reported as question 5, the number shown on screen, not the table row.
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("I report Question Number 5"));

            // With activity checking on, starting an intent that nothing can handle throws
            // ActivityNotFoundException, which the screen must catch and turn into this toast;
            // checking is switched off again before the next pass of the loop.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            Screens.tap(screen, "Report");
            assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void resultShowsTheGradeAndTheListShowsTheStoredScore() {
        ResultActivity result = start(ResultActivity.class, quiz(0, 0, 110, 50, -10, 40));
        assertEquals("Result : Quiz -1", text(result, R.id.button));
        // 110 of 150 marks gives 73%, the whole part of 73.3, graded B+; qw -10 is shown as 10
        // wrong answers.
        assertEquals("73%", text(result, R.id.button3));
        assertEquals("Very good effort !", text(result, R.id.textView3));
        assertEquals("Wrong Ans: 10", text(result, R.id.button61));
        assertEquals("Score : 110 / 150 [B+]", text(result, R.id.button62));

        Screens.tap(result, "Next");
        QuizListActivity list = Screens.open(result, QuizListActivity.class);
        ListView listView = list.findViewById(R.id.listView1);
        // Next stores the percentage for set 0, which the list then shows in its first row.
        assertEquals("73%", text(listView.getAdapter().getView(0, null, listView), R.id.quizscore));

        Screens.tap(result, "Retry");
        Intent retry = Screens.started(result, QuizOneQuActivity.class);
        assertEquals(0, retry.getIntExtra("m", -1));
        // Retry sends only m, so the new round starts with every counter at its default.
        assertEquals(1, retry.getExtras().size());
        Screens.tap(result, "Home");
        Screens.started(result, QuizListActivity.class);
    }

    @Test
    public void gradeBandsFollowThePercentage() {
        // Each pair sits on a band edge out of 150 marks: 74 and 75 split C from B at 50%, 105
        // starts B+ at 70%, 135 starts A at 90%, 143 starts A++ at 95% and 149 gives A+ at 99%.
        int[] marks = {74, 75, 104, 105, 134, 135, 142, 143, 148, 149};
        String[] grades = {"C", "B", "B", "B+", "B+", "A", "A", "A++", "A++", "A+"};
        for (int i = 0; i < marks.length; i++) {
            ResultActivity result = start(ResultActivity.class, quiz(1, 0, marks[i], 50, 0, 0));
            assertTrue(marks[i] + " marks", text(result, R.id.button62).endsWith("[" + grades[i] + "]"));
        }
    }

    @Test
    public void bannerAreaShowsOnlyWhenOnline() {
        Intent answer = quiz(0, 0, 0, 0, 0, 0).putExtra("yourans", "a");
        assertEquals(View.VISIBLE, start(QuizOneQuActivity.class, quiz(0, 0, 0, 0, 0, 0)).findViewById(R.id.adnew).getVisibility());
        assertEquals(View.VISIBLE, start(QuizAnswerActivity.class, answer).findViewById(R.id.adnew).getVisibility());
        assertEquals(View.VISIBLE, start(ResultActivity.class, quiz(1, 0, 0, 0, 0, 0)).findViewById(R.id.adnew).getVisibility());

        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what AdPrefs reads as offline, so every banner area must be
        // GONE.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start(QuizOneQuActivity.class, quiz(0, 0, 0, 0, 0, 0)).findViewById(R.id.adnew).getVisibility());
        assertEquals(View.GONE, start(QuizAnswerActivity.class, answer).findViewById(R.id.adnew).getVisibility());
        assertEquals(View.GONE, start(ResultActivity.class, quiz(1, 0, 0, 0, 0, 0)).findViewById(R.id.adnew).getVisibility());
    }

    /**
     * Puts the six counters under the keys the screens read; tests add yourans where an answer
     * screen needs the chosen letter.
     */
    private static Intent quiz(int set, int question, int marks, int attempted, int wrong, int right) {
        return new Intent().putExtra("m", set).putExtra("quno", question).putExtra("marks", marks)
                .putExtra("qa", attempted).putExtra("qw", wrong).putExtra("qr", right);
    }

    private static void assertCounters(Intent intent, int set, int question, int marks, int attempted, int wrong, int right) {
        assertEquals(set, intent.getIntExtra("m", -1));
        // quno defaults to 0, so an intent that leaves it out passes as question 0.
        assertEquals(question, intent.getIntExtra("quno", 0));
        assertEquals(marks, intent.getIntExtra("marks", -1));
        assertEquals(attempted, intent.getIntExtra("qa", -1));
        assertEquals(wrong, intent.getIntExtra("qw", -1));
        assertEquals(right, intent.getIntExtra("qr", -1));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass makes the intent explicit for this screen, and setup takes the screen through
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String[] row(int id) {
        SQLiteDatabase database = new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), DatabaseConfig.getDatabaseName()).openDatabase();
        // SELECT * returns columns in table order: _id, the question, options A to D and the
        // answer letter, which fill the seven slots.
        try (Cursor cursor = database.rawQuery("SELECT * FROM questions WHERE _id = ?", new String[] {String.valueOf(id)})) {
            cursor.moveToFirst();
            String[] row = new String[7];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            return row;
        } finally {
            // Each call opens and closes its own connection to the copied database.
            database.close();
        }
    }

    private static Intent chosen(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share and report wrap their intent in a chooser; the inner intent is its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static int mark(Activity answer, int option) {
        // Index 2 of the compound drawables is the right-hand one, where the answer screen puts
        // its mark; its resource id tells right from wrong.
        Drawable drawable = answer.<TextView>findViewById(OPTIONS[option]).getCompoundDrawables()[2];
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private static String text(View view, int id) {
        return view.<TextView>findViewById(id).getText().toString();
    }
}
