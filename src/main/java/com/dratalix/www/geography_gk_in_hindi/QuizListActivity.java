/*
 * Lists the quiz sets with their stored scores and opens the tapped set in QuizOneQuActivity. The
 * list comes from a single quizscore query shown through QuizScoreAdapter. A loaded interstitial
 * is shown in place of opening a set, and back shows it before this screen finishes.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.dratalix.www.geography_gk_in_hindi.adapter.QuizScoreAdapter;
import com.dratalix.www.geography_gk_in_hindi.database.AssetDatabaseHelper;

public class QuizListActivity extends Activity {
    private static final String databaseName = DatabaseConfig.getDatabaseName();
    private SQLiteDatabase database;




    ListView listView;


    private AdView adView;
    private InterstitialAd interstitialAd;
    Boolean connected=false;



    public void gohome(View view){
        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
        startActivity(intent);
    }


    /**
     * Shows a loaded interstitial and finishes this screen when it closes; otherwise the default
     * back handling runs.
     */
    public void onBackPressed(){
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
        setContentView(R.layout.quizcategory);


        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        // Look up the AdView as a resource and load a request.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adrequest=new AdRequest.Builder()
                .build();
        adView.loadAd(adrequest);

        // The interstitial is requested only here; this class never requests another after one is
        // shown.
        interstitialAd = new InterstitialAd(QuizListActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.int_ad_unit_id));
        AdRequest areq=new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interstitialAd.loadAd(areq);


        database = new AssetDatabaseHelper(QuizListActivity.this, databaseName).openDatabase();


        {
            listView=(ListView)findViewById(R.id.listView1);
            // tq is the number of full 50-question sets, from integer division of the question
            // count. Only quizscore rows whose _id is at most tq are listed, ordered by _id. With
            // 520 questions, tq is 10, so rows with _id up to 10 appear.
            String sqlquery="SELECT *,quizscore._id AS qz, quizscore.score AS qsc, (select COUNT(questions._id)/50 FROM questions) AS tq  FROM  quizscore   " +
                    "WHERE quizscore._id<=tq ORDER BY qz ASC";
            Cursor cursorSubject = database.rawQuery(sqlquery, null);
            // The adapter reads rows from this cursor, so the cursor is closed at onDestroy.
            QuizScoreAdapter scoreAdapter=new QuizScoreAdapter(this,R.layout.catonerowquiz,cursorSubject,0);
            listView.setAdapter(scoreAdapter);

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
                // When interstitialAd.isLoaded() is true, this tap does not open the set.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Intent intent = new Intent(QuizListActivity.this, QuizOneQuActivity.class);
                    // The list position goes out as extra "m", the key QuizAnswerActivity reads as
                    // setIndex, so the first listed row sends 0.
                    intent.putExtra("m", position);

                    startActivity(intent);
                }
            }
        });

        database.close();


    }

    /**
     * listView and its adapter are set in onCreate, which must have run to its end before this.
     */
    public void onDestroy(){
        ((QuizScoreAdapter) listView.getAdapter()).getCursor().close();
        super.onDestroy();
    }
}
