/*
 * Shows the summary for a finished 50-question set and stores its score. onCreate reads the set
 * index, marks and counters from the intent extras and turns marks into a whole-number percentage
 * of a fixed 150. It writes that percentage into the quizscore row whose _id is the set index plus
 * one, picks a message and grade band, and fills the text views. One button goes to the quiz list
 * with the next index, and another restarts the same set. Both ads are requested as on the
 * question screen, and the banner follows the lifecycle.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dratalix.www.geography_gk_in_hindi.database.AssetDatabaseHelper;

public class ResultActivity extends Activity {
    /**
     * Holds the received wrong count with its sign flipped.
     */
    int wrong;
    int marks;
    /**
     * Zero-based set index from extra "m".
     */
    int quizIndex;
    int attempted;
    int correct;
    AdPrefs adPrefs;

    Boolean showAds=false;

    private AdView adView;
    private InterstitialAd interstitialAd;
    private SQLiteDatabase database;
    private static final String DB_NAME = DatabaseConfig.getDatabaseName();

    /**
     * The list is started without flags, so it is pushed on top of the existing back stack.
     */
    public void gohome(View v) {

        Intent gohome = new Intent(this, QuizListActivity.class);
        startActivity(gohome);
    }
    @Override
    public void onBackPressed() {
        // Back shows a loaded interstitial and finishes this screen once the ad closes; otherwise
        // it behaves normally.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    finish();



                }
            });
        } else {
            super.onBackPressed();
        }

    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.result);

        // The banner is created in code and placed in the R.id.adnew container.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));


        ((LinearLayout) findViewById(R.id.adnew)).addView(adView);

        AdRequest.Builder adBuilder = new AdRequest.Builder();

        adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID");


        AdRequest adRequest =adBuilder.build();

        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.int_ad_unit_id));

        AdRequest.Builder adBuilder2 = new AdRequest.Builder();

        adBuilder2.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);


        AdRequest adRequest2 = adBuilder2.build();

        interstitialAd.loadAd(adRequest2);
        // The preference only hides or shows the banner container; both ads have already been
        // requested.
        adPrefs = new AdPrefs(getApplicationContext());
        showAds = adPrefs.shouldShowAds();
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.adnew);
        if (showAds ){
            myLayout.setVisibility(View.VISIBLE);

        }else{
            myLayout.setVisibility(View.GONE);

        }



        // Missing keys read as 0 through Bundle.getInt.
        if (getIntent() != null) {

            Bundle bundle2 = getIntent().getExtras();



            this.quizIndex = bundle2.getInt("m");
            this.marks = bundle2.getInt("marks");



            attempted = bundle2.getInt("qa");

            wrong = bundle2.getInt("qw");
            // Example: a qw of 4 is displayed as "Wrong Ans: -4", and a negative qw is displayed
            // as positive.
            wrong = wrong * (-1);
            correct = bundle2.getInt("qr");

        }

        TextView titleView = (TextView) findViewById(R.id.button);

        TextView percentageView = (TextView) findViewById(R.id.button3);
        TextView messageView = (TextView) findViewById(R.id.textView3);

        TextView totalView = (TextView) findViewById(R.id.button4);
        TextView attemptedView = (TextView) findViewById(R.id.button5);
        TextView correctView = (TextView) findViewById(R.id.button6);
        TextView wrongView = (TextView) findViewById(R.id.button61);
        TextView scoreView = (TextView) findViewById(R.id.button62);
        int totalMarks=150;
        // Integer arithmetic that multiplies first, so marks of 100 give 10000 / 150 = 66,
        // truncated. A negative marks value gives a negative percentage, which falls in the lowest
        // band.
        int   percentage=(100*marks/totalMarks);
        database = new AssetDatabaseHelper(this,DB_NAME).openDatabase();
        String query = "SELECT COUNT(questions._id)/50 AS mik " +
                "FROM questions";
        Cursor cr = database.rawQuery(query, null);
        String grade=null;
        cr.moveToFirst();
        cr.getInt(0);
        cr.close();

        // The one-based set number serves as both the quizscore row id and the number in the
        // title.
        int quiz = quizIndex + 1;



        ContentValues contentValues = new ContentValues();
        contentValues.put("score",percentage);
        // update only changes an existing row, so a quizscore row with _id equal to quiz must
        // already exist for the score to be stored.
        database.update("quizscore", contentValues, "_id="+quiz, null);
        database.close();



        Toast.makeText(getApplicationContext(),
                "Result saved !",
                Toast.LENGTH_LONG).show();

        String msg=null;

        // Example bands: 66 gives "Good effort !" and grade B, 92 gives A, 96 gives A++, and 99 or
        // more gives A+.
        if (percentage < 50) {
            msg = "Need of improvement !";
            grade="C";
        }else if (percentage >= 50 && percentage < 70) {
            msg = "Good effort !";
            grade="B";
        }else if (percentage >= 70 && percentage < 90) {
            msg = "Very good effort !";
            grade="B+";
        }else if (percentage >= 90 && percentage < 95) {
            msg = "Best effort!";
            grade="A";
        }else if (percentage >= 95 && percentage < 99) {
            msg = "Amazing..keep it up !";
            grade="A++";
        }else {
            msg = "Wow...Excellent!";
            grade="A+";
        }







        titleView.setText("Result : Quiz -"+quiz);

        percentageView.setText(percentage + "%");




        messageView.setText(msg);


        // The total is fixed at 50, matching the set size used on the question screen.
        totalView.setText("Total Qu. : 50");
        attemptedView.setText("Attempted  : " + attempted);
        correctView.setText("Correct Ans. : " + correct);
        wrongView.setText("Wrong Ans: " + wrong);
        scoreView.setText("Score : " + marks+" / "+totalMarks+" ["+grade+"]");



        Button nextButton = (Button) findViewById(R.id.btn1);

        // The list receives the next set index as "m".
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), QuizListActivity.class);
                intent.putExtra("m",  quizIndex+1);


                startActivity(intent);
            }
        });

        Button retryButton = (Button) findViewById(R.id.button2);

        // Only "m" is sent, so the question screen reads the question number and every counter as
        // 0 and restarts the set with a fresh score.
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), QuizOneQuActivity.class);
                intent.putExtra("m",  quizIndex);


                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroy() {
        // Only the banner is destroyed; no other resource is released here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The banner resumes after super.onResume().
        if (adView != null) {
            adView.resume();
        }

    }




}
