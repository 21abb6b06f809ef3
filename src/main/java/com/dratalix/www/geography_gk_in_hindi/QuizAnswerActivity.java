/*
 * Shows one answered question of a 50-question set, marks the chosen and correct options, and
 * updates the running score before passing it on. onCreate reads the quiz state from the launching
 * intent, counts the questions, turns the set and question index into a row offset, loads that
 * single row and fills the views. The updated tallies travel as extras, to QuizOneQuActivity for
 * the next question or, after question index 49, to ResultActivity. The lifecycle methods pause,
 * resume and release the banner and the click sound.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.dratalix.www.geography_gk_in_hindi.database.AssetDatabaseHelper;

public class QuizAnswerActivity extends MainActivity {

    private static final String databaseName = DatabaseConfig.getDatabaseName();

    private SQLiteDatabase database;
    /**
     * questionNumber is the 0-based index within a set, shown as number + 1. setIndex, read from
     * extra "m", is the set number that the buttons pass on unchanged.
     */
    int questionNumber,setIndex;
    int questionId;
    String questionText,optionA,optionB,optionC,optionD,answer,yourAnswer;
    private InterstitialAd interstitialAd;
    int questionCount,offset,setCount;
    private AdView adView;
    MediaPlayer clickon;

    AdPrefs connectivity;
    Boolean connected = false;

    /**
     * Running score carried between screens, read from the extras "marks", "qa", "qw" and "qr".
     */
    int marks,answered,wrongCount,rightCount;


    /**
     * questionId is the questions._id from column 0, not the displayed question number. The email
     * chooser opens only when interstitialAd.isLoaded() is false.
     */
    private void reportQuestion(int questionId){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "reports@quizapp.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Question Report from 50-50 Geography GK App");
            intent.putExtra(Intent.EXTRA_TEXT, "I report Question Number " + questionId + "\n Reason is...");
            try {
                startActivity(Intent.createChooser(intent, "Report Question"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(QuizAnswerActivity.this, "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }

        }


    }    public void gohome(View view){
        // Goes straight back to the set list without checking the interstitial.
        Intent intent=new Intent(getApplicationContext(),QuizListActivity.class);
        startActivity(intent);
    }

    public void onBackPressed(){

        // Shows a loaded interstitial and sets a listener that finishes this screen when the ad
        // closes; with no ad loaded, the default back handling runs.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    finish();
                }
            });
        }else {
            super.onBackPressed();
        }
    }
    public void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(R.layout.onenew);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        LinearLayout layout = (LinearLayout) findViewById(R.id.adnew);
        layout.addView(adView);
        // The banner request names the emulator and one device id as test devices; the
        // interstitial request below names only the emulator.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(QuizAnswerActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.int_ad_unit_id));
        AdRequest areq = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interstitialAd.loadAd(areq);

        connectivity = new AdPrefs(getApplicationContext());
        //check for a network connection and that ads are turned on
        connected = connectivity.isConnected();
        // This is the same adnew container that holds the banner; it is hidden when AdPrefs
        // reports no connection, so the banner takes no space offline.
        LinearLayout frameLayout = (LinearLayout) findViewById(R.id.adnew);
        if(connected)
        {
            frameLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            frameLayout.setVisibility(View.GONE);
        }


        if ( getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Bundle.getInt returns 0 for a missing key, so absent score extras start the tallies
            // at zero; "yourans" has no such default and must be present.
            questionNumber=bundle.getInt("quno");
            setIndex=bundle.getInt("m");
            marks=bundle.getInt("marks");
            answered=bundle.getInt("qa");
            wrongCount=bundle.getInt("qw");
            rightCount=bundle.getInt("qr");
            yourAnswer=bundle.getString("yourans");
        }else{
            questionNumber=5;
        }


        database = new AssetDatabaseHelper(QuizAnswerActivity.this, databaseName).openDatabase();
        // COUNT yields a single row, so the loop stores the total once.
        Cursor qc = database.rawQuery("select COUNT(questions._id) FROM questions", null);
        qc.moveToFirst();
        while (!qc.isAfterLast()) {
            questionCount=qc.getInt(0);
            qc.moveToNext();
        }
        qc.close();

        // Integer division drops any partial set. 520 rows give setCount 10, and offsets reach
        // only 0 to 499. Sets count from the end: setIndex 0 with questionNumber 3 gives
        // ((10-1)-0)*50+3 = 453, the 454th row, shown as Qu.4. setIndex 9 starts at offset 3.
        setCount=questionCount/50;
        offset=((((setCount-1)-setIndex)*50)+questionNumber);
        final TextView txtn = (TextView) findViewById(R.id.newq);

        final TextView txta = (TextView) findViewById(R.id.button3);
        final TextView txtb = (TextView) findViewById(R.id.button4);
        final TextView txtc = (TextView) findViewById(R.id.button5);
        final TextView txtd = (TextView) findViewById(R.id.button6);
        final TextView txt1=(TextView)findViewById(R.id.textView);
        final TextView txt2=(TextView)findViewById(R.id.textView5);
        final  TextView txt3=(TextView)findViewById(R.id.textView6);
        final  TextView txt4=(TextView)findViewById(R.id.textView7);

        // LIMIT 1 OFFSET fetches only the row at index offset in the table's default order, so the
        // loop body runs at most once.
        Cursor cursor = database.rawQuery("SELECT * FROM questions  LIMIT 1 OFFSET " +offset , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int qn=questionNumber+1;
            questionId=cursor.getInt(0);
            // Html.fromHtml collapses line breaks like other whitespace, so each CRLF becomes a
            // [BR] marker before parsing and is restored afterwards; this keeps the line breaks
            // while markup and entities are decoded.
            questionText="Qu." + qn + " " +Html.fromHtml((cursor.getString(1).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");
            optionA=Html.fromHtml((cursor.getString(2).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");
            optionB=Html.fromHtml((cursor.getString(3).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");
            optionC=Html.fromHtml((cursor.getString(4).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");
            optionD=Html.fromHtml((cursor.getString(5).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");
            // Column 6 holds the answer as a letter, compared below with "a" to "d"; yourAnswer
            // uses the same letters.
            answer=Html.fromHtml((cursor.getString(6).replace("\r\n", "[BR]"))).toString().replace("[BR]", "\r\n");

            questionText = questionText.trim();

            Button btnshare=(Button)findViewById(R.id.buttonshare);
            btnshare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "50-50 Geography GK App");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,questionText + "\nA. "+optionA+"\nB. "+optionB+"\nC. "+optionC+"\nD. "+optionD+"\nAns. "+answer+"\n\nFrom 50-50 Geography GK App. \n https://play.google.com/store/apps/details?id=com.dratalix.www.geography_gk_in_hindi");
                    startActivity(Intent.createChooser(sendIntent, "Share Question with...."));
                }
            });



            txtn.setText(questionText);
            txta.setText(optionA);
            txtb.setText(optionB);
            txtc.setText(optionC);
            txtd.setText(optionD);

            // A wrong choice gets the wrong icon first, and the correct option is then marked with
            // the right icon below. A wrong answer therefore shows two marked options and a right
            // answer shows one. yourAnswer is dereferenced whenever it differs from answer.
            if (!answer.equals(yourAnswer)) {

                if (yourAnswer.equals("a")) {
                    txta.setVisibility(View.VISIBLE);
                    txt1.setVisibility(View.VISIBLE);
                    txta.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wrong, 0);
                } else {
                    if (yourAnswer.equals("b")) {
                        txtb.setVisibility(View.VISIBLE);
                        txt2.setVisibility(View.VISIBLE);

                        txtb.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wrong, 0);
                    } else {
                        if (yourAnswer.equals("c")) {
                            txtc.setVisibility(View.VISIBLE);
                            txt3.setVisibility(View.VISIBLE);
                            txtc.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wrong, 0);
                        } else {
                            if (yourAnswer.equals("d")) {
                                txtd.setVisibility(View.VISIBLE);
                                txt4.setVisibility(View.VISIBLE);
                                txtd.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wrong, 0);
                            }
                        }
                    }
                }
            }


            // Only the rows and labels of the chosen and correct letters are made visible here;
            // the icon is drawn at the end of the option text.
            if(answer.equals("a")){
                txta.setVisibility(View.VISIBLE);
                txt1.setVisibility(View.VISIBLE);
                txta.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.right, 0);
            }else{
                if(answer.equals("b")){
                    txtb.setVisibility(View.VISIBLE);
                    txt2.setVisibility(View.VISIBLE);
                    txtb.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.right, 0);
                }
                else{
                    if(answer.equals("c")){

                        txtc.setVisibility(View.VISIBLE);
                        txt3.setVisibility(View.VISIBLE);
                        txtc.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.right, 0);
                    }
                    else{
                        if(answer.equals("d")){
                            txtd.setVisibility(View.VISIBLE);
                            txt4.setVisibility(View.VISIBLE);
                            txtd.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.right, 0);
                        }
                    }
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        // A right answer adds 3 marks and one to rightCount, while a wrong answer takes 1 mark
        // off. From marks 10, a right answer gives 13 and a wrong one gives 9.
        answered=answered+1;

        if(yourAnswer.equals(answer)) {
            rightCount=rightCount+1;
            marks=marks+3;
        }
        else{
            wrongCount=wrongCount-1;
            marks=marks-1;
        }

        // Created once, replayed on every tap of the next button and released at onDestroy.
        clickon=MediaPlayer.create(this, R.raw.clickon);
        Button button = (Button) findViewById(R.id.btn1);
        // Passes the next question index and the updated tallies but no "yourans"; the click sound
        // starts just before the next screen opens.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), QuizOneQuActivity.class);
                intent.putExtra("quno",(questionNumber+1));
                intent.putExtra("m",setIndex);
                intent.putExtra("marks",marks);
                intent.putExtra("qa",answered);
                intent.putExtra("qw",wrongCount);
                intent.putExtra("qr",rightCount);
                clickon.start();
                startActivity(intent);
            }
        });


        // questionId is read at tap time; onCreate has already set it from the fetched row.
        final Button reportButton = (Button) findViewById(R.id.report);
        reportButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reportQuestion(questionId);
            }
        });


        // Sends the final tallies together with the set number "m".
        final Button buttonresult = (Button) findViewById(R.id.button7);
        buttonresult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ResultActivity.class);
                intent.putExtra("m",setIndex);
                intent.putExtra("marks",marks);
                intent.putExtra("qa",answered);
                intent.putExtra("qw",wrongCount);
                intent.putExtra("qr",rightCount);
                startActivity(intent);
            }
        });

        // Index 49 is the last question of a 50-question set, so the result button replaces the
        // next button.
        if (questionNumber==49){
            button.setVisibility(View.GONE);
            buttonresult.setVisibility(View.VISIBLE);
            cursor.moveToNext();
        }


        cursor.close();



        // By this point every value the views and listeners need is held in fields, so the
        // database is no longer read.
        database.close();


    }

    /**
     * Releases the banner and the click sound player; both are null-checked in case onCreate
     * stopped before creating them.
     */
    public void onDestroy(){
        if (adView != null) {
            adView.destroy();
        }
        if (clickon != null) {
            clickon.release();
        }
        super.onDestroy();
    }
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
