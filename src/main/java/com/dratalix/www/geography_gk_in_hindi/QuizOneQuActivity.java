/*
 * Shows one question of a 50-question set from a bundled SQLite database and routes each tap on an
 * answer, Next, Result, Share or Report to another screen. onCreate reads the set index, the
 * question number and the running score counters from the launching intent's extras. It then
 * counts the question rows to derive the number of sets, computes a row offset and loads that
 * single row into the views. The counters are never changed here: each answer tap and each Next
 * relaunch copies them into the next intent, so they travel from screen to screen through extras.
 * A banner and an interstitial ad are requested on creation, and the banner follows the pause,
 * resume and destroy lifecycle.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dratalix.www.geography_gk_in_hindi.database.AssetDatabaseHelper;

public class QuizOneQuActivity extends Activity {

    /**
     * Running counters taken from the extras ("qa", "qw", "qr") and forwarded unchanged to every
     * screen started from here.
     */
    int attemptedCount;
    int correctCount;
    String answer;

    int  wrongCount;
    int totalRows;
    /**
     * Number of whole 50-row sets, found by integer division of totalRows.
     */
    int totalSets;
    /**
     * Zero-based row offset used in the LIMIT 1 OFFSET query.
     */
    int  questionPosition;

    /**
     * The option, question and answer strings are kept in fields so the share listener can rebuild
     * the text after onCreate returns.
     */
    String optionA;

    String optionB;
    String optionC;
    String optionD;
    String questionText;
    /**
     * Only decides whether the banner container is shown; both ads are requested whatever its
     * value.
     */
    Boolean showAds=false;
    AdPrefs adPrefs;

    private AdView adView;
    private InterstitialAd interstitialAd;
    MediaPlayer clickon;

    /**
     * When interstitialAd.isLoaded() is true, the tap only calls show() and no email is composed.
     * Otherwise an email is opened through a chooser. questionId is the row's first column, not the number
     * shown on screen.
     */
    private void reportQuestion(int questionId) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {

            // An ACTION_SEND intent with type message/rfc822 limits the chooser to apps that
            // handle email.
            Intent email = new Intent(Intent.ACTION_SEND);


            email.setType("message/rfc822");


            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@quiz-app.example"});

            email.putExtra(Intent.EXTRA_SUBJECT, "Report Question from 50-50 Geography GK App");


            email.putExtra(Intent.EXTRA_TEXT, "I report Question Number " + questionId);


            // If no app can take the intent, startActivity throws ActivityNotFoundException, which
            // is turned into a short toast instead of a crash.
            try {
                startActivity(Intent.createChooser(email, "Report Question"));
            } catch (android.content.ActivityNotFoundException ex) {


                Toast.makeText(this, "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }


    @SuppressLint("InlinedApi")
    public void gohome(View v) {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the list becomes the only
        // screen and Back from it cannot return to earlier question screens.
        Intent gohome = new Intent(this, QuizListActivity.class);
        gohome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gohome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        gohome.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(gohome);
    }

    @Override
    public void onBackPressed() {
        // If isLoaded() is true, show() is called and the listener's onAdClosed() finishes this
        // screen; otherwise Back behaves normally.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached just after show(), but the close callback only fires once
            // the user dismisses the ad, so finish() still runs then.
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

    /**
     * Marks so far, received as "marks" and passed on untouched.
     */
    int marks;

    private SQLiteDatabase database;

    private static final String DB_NAME = DatabaseConfig.getDatabaseName();


    /**
     * Set index from extra "m"; it counts sets back from the last block of rows.
     */
    int setIndex;
    /**
     * Zero-based position within the set; the screen shows it plus one, and 49 is the last
     * question.
     */
    int questionNumber;
    /**
     * Value of the row's first column, kept only for the report email.
     */
    int questionId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.onenew);

        // The banner is built in code and added to the R.id.adnew container rather than declared
        // in the layout.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        ((LinearLayout) findViewById(R.id.adnew)).addView(adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID");


        AdRequest adRequest = adBuilder.build();

        adView.loadAd(adRequest);

        // Requested once per screen instance; whether it has loaded decides what Report, option A
        // and Back do.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.int_ad_unit_id));

        AdRequest.Builder adBuilder2 = new AdRequest.Builder();

        adBuilder2.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);


        AdRequest adRequest2 = adBuilder2.build();

        interstitialAd.loadAd(adRequest2);


        adPrefs = new AdPrefs(getApplicationContext());
        showAds = adPrefs.shouldShowAds();
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.adnew);
        if (showAds ){
            myLayout.setVisibility(View.VISIBLE);

        }else{
            myLayout.setVisibility(View.GONE);

        }

        // Bundle.getInt returns 0 for any missing key, so a launch that carries only "m" starts at
        // question 0 with every counter at 0.
        if (getIntent() != null) {

            Bundle bundle2 = getIntent().getExtras();

            setIndex = bundle2.getInt("m");

            questionNumber = bundle2.getInt("quno");

            marks = bundle2.getInt("marks");
            attemptedCount = bundle2.getInt("qa");
            wrongCount = bundle2.getInt("qw");
            correctCount = bundle2.getInt("qr");

        } else {

            questionNumber = 1;
        }


        // The database stays open only for the two queries below and is closed at the end of
        // onCreate; the listeners afterwards use only fields.
        database = new AssetDatabaseHelper(this, DB_NAME).openDatabase();

        String query = "";


        // COUNT returns one row, so the loop assigns totalRows once.
        query = "select COUNT(questions._id) FROM questions";
        Cursor cursor1 = database.rawQuery(query, null);
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {

            totalRows = cursor1.getInt(0);

            cursor1.moveToNext();
        }
        cursor1.close();

        // Worked example: with 1000 rows totalSets is 20, and setIndex 0 with questionNumber 0
        // gives offset (19 - 0) * 50 + 0 = 950, the first row of the last block. With 1020 rows
        // totalSets is still 20 and the offsets still run from 0 to 999.
        totalSets = totalRows / 50;


        // Sets are stored newest first, so the set index counts back from the last set
        questionPosition = (((totalSets - 1) - setIndex) * 50) + questionNumber;

        TextView questionView = (TextView) findViewById(R.id.newq);

        TextView optionAView = (TextView) findViewById(R.id.button3);
        TextView optionBView = (TextView) findViewById(R.id.button4);
        TextView optionCView = (TextView) findViewById(R.id.button5);
        TextView optionDView = (TextView) findViewById(R.id.button6);



        Button report = (Button) findViewById(R.id.report);




        // OFFSET is zero-based, so questionPosition picks exactly one row. An offset past the end
        // yields an empty cursor, the loop body never runs, and no listeners are attached.
        query = "SELECT * FROM questions " + " LIMIT 1 OFFSET " + questionPosition;

        Cursor cr = database.rawQuery(query, null);


        cr.moveToFirst();

        while (!cr.isAfterLast()) {

            // SELECT * is read by position: column 0 id, 1 question, 2 to 5 the four options, 6
            // the answer, so the table's column order must match.
            questionId=cr.getInt(0);

            // Html.fromHtml folds raw line breaks into spaces, so each \r\n is swapped for a [BR]
            // marker before parsing and put back afterwards. The display number is questionNumber
            // + 1.
            this.questionText ="Qu."+(questionNumber+1)+" "+Html.fromHtml(cr.getString(1).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");
            this.optionA = Html.fromHtml(cr.getString(2).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");
            this.optionB = Html.fromHtml(cr.getString(3).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");
            this.optionC =Html.fromHtml(cr.getString(4).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");
            this.optionD =Html.fromHtml(cr.getString(5).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");

            questionText=questionText.trim();
            // The answer text is used only in the share message; the answer screen receives just
            // the chosen letter.
            this.answer=Html.fromHtml(cr.getString(6).replace("\r\n", "[BR]") ).toString().replace("[BR]","\r\n");

            questionView.setText(questionText);
            optionAView.setText(optionA);
            optionBView.setText(optionB);
            optionCView.setText(optionC);
            optionDView.setText(optionD);


            Button share_button = (Button) findViewById(R.id.buttonshare);

            share_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"50-50 Geography GK App");

                    // Builds the question, the four options labelled A to D and the answer as
                    // plain text, one per line.
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                          questionText+"\nA. "+optionA+"\nB. "+optionB+"\nC. "+optionC+"\nD. "+optionD+"\nAns. "+answer+"\n\nFrom 50-50 Geography GK App. \n https://play.google.com/store/apps/details?id=com.dratalix.www.geography_gk_in_hindi"
                    );
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share Question with...."));
                }

            });


            // Only option A checks interstitialAd.isLoaded(). When that is true, the tap calls show()
            // and does not open the answer screen.
            optionAView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else {


                        // Sends the chosen letter, the same question number, the set index and the
                        // counters as they arrived.
                        Intent intent = new Intent(getBaseContext(), QuizAnswerActivity.class);
                        intent.putExtra("yourans", "a");
                        intent.putExtra("quno", questionNumber);
                        intent.putExtra("m", setIndex);
                        intent.putExtra("marks", marks);
                        intent.putExtra("qa", attemptedCount);
                        intent.putExtra("qw", wrongCount);
                        intent.putExtra("qr", correctCount);
                        startActivity(intent);
                    }
                }
            });
            // Options B, C and D open the answer screen directly with the same extras as option A,
            // differing only in the letter.
            optionBView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), QuizAnswerActivity.class);
                    intent.putExtra("yourans", "b");
                    intent.putExtra("quno", questionNumber);
                    intent.putExtra("m", setIndex);
                    intent.putExtra("marks", marks);
                    intent.putExtra("qa", attemptedCount);
                    intent.putExtra("qw", wrongCount);
                    intent.putExtra("qr", correctCount);
                    startActivity(intent);
                }
            });
            optionCView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), QuizAnswerActivity.class);
                    intent.putExtra("yourans", "c");
                    intent.putExtra("quno", questionNumber);
                    intent.putExtra("m", setIndex);
                    intent.putExtra("marks", marks);
                    intent.putExtra("qa", attemptedCount);
                    intent.putExtra("qw", wrongCount);
                    intent.putExtra("qr", correctCount);
                    startActivity(intent);
                }
            });
            optionDView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), QuizAnswerActivity.class);
                    intent.putExtra("yourans", "d");
                    intent.putExtra("quno", questionNumber);
                    intent.putExtra("m", setIndex);
                    intent.putExtra("marks", marks);
                    intent.putExtra("qa", attemptedCount);
                    intent.putExtra("qw", wrongCount);
                    intent.putExtra("qr", correctCount);
                    startActivity(intent);
                }
            });

            // Passes the row's id, not the number shown on screen.
            report.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    reportQuestion(questionId);

                }
            });
            Button nextButton = (Button) findViewById(R.id.btn1);
            // A new player is created for every question screen, started when Next is tapped and
            // released when the screen is destroyed.
            clickon = MediaPlayer.create(this, R.raw.clickon);

            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Next opens a fresh instance of this same activity for questionNumber + 1. No
                    // flags are set, so each question screen stays on the back stack.
                    Intent intent = new Intent(getBaseContext(), QuizOneQuActivity.class);
                    intent.putExtra("quno", questionNumber + 1);
                    intent.putExtra("m", setIndex);
                    intent.putExtra("marks", marks);
                    intent.putExtra("qa", attemptedCount);
                    intent.putExtra("qw", wrongCount);
                    intent.putExtra("qr", correctCount);

                    clickon.start();
                    startActivity(intent);
                }
            });


            // The result screen receives the set index and counters but no question number.
            Button resultButton = (Button) findViewById(R.id.button7);

            resultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), ResultActivity.class);

                    intent.putExtra("m", setIndex);
                    intent.putExtra("marks", marks);
                    intent.putExtra("qa", attemptedCount);
                    intent.putExtra("qw", wrongCount);
                    intent.putExtra("qr", correctCount);
                    startActivity(intent);
                }
            });

            // At question 49, the fiftieth of the set, Next is hidden and the result button takes
            // its place.
            if (questionNumber == 49) {
                nextButton.setVisibility(View.GONE);
                resultButton.setVisibility(View.VISIBLE);
                resultButton.setText("Go to Result");

            }
            // LIMIT 1 means this step always ends the loop after one pass.
            cr.moveToNext();
        }
        cr.close();
        database.close();

    }


    @Override
    public void onDestroy() {
        // Frees the banner and the player created in onCreate when the screen is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        if (clickon != null) {
            clickon.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause() and resumed after super.onResume().
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }
}
