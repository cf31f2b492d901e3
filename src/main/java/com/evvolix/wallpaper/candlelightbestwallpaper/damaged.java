/*
 * Shows a full-screen page with one centred white line of text taken from the "fgets" extra, then
 * ends itself after the "alpine" number of milliseconds. Before drawing, it copies the "milano"
 * preference into "realms" in the shared "design" preferences. The returned intent carries one
 * empty-valued extra whose name is read from the "sutejas" preference. The timer is kept in a
 * field so that onDestroy can stop it.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Full-screen countdown shown before an interstitial. It reports RESULT_OK after the "alpine"
 * duration so that AdController.onActivityResult goes on to show the ad.
 */
public class damaged extends Activity
{

    long durationMillis;
    Bundle extras;
    SharedPreferences prefs;
    String resultKey;
    String message;
    CountDownTimer timer;
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras the duration stays 0, so no timer starts and the text is empty.
        if (extras == null)
        {
            durationMillis = 0;
            message="";
        }
        else
        {
            // getLong gives 0 when "alpine" is missing, and a zero duration skips the countdown
            // below.
            durationMillis = extras.getLong("alpine");
            message=extras.getString("fgets");
        }
        prefs = getSharedPreferences("design", MODE_PRIVATE);
        // An empty string is the fallback name when the preference is unset.
        resultKey=prefs.getString("sutejas","");
        // making current options same as prev options
        prefs.edit().putString("realms",prefs.getString("milano","")).apply();


        // Android requires window features to be requested before setContentView, so this call has
        // to stay above the layout code.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout=new RelativeLayout(this);
        TextView messageTextView = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        messageTextView.setText(message);


        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        messageTextView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(messageTextView, lp);

        setContentView(layout);



        // With zero or a negative duration, nothing here calls setResult, so leaving the screen
        // returns RESULT_CANCELED and the ad is not shown.
        if(durationMillis>0)
        {
            // single tick: finishes with RESULT_OK after durationMillis
            timer = new CountDownTimer(durationMillis, durationMillis)
            {
                public void onTick(long millisUntilFinished)
                {

                }
                public void onFinish()
                {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey,"");

                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            }.start();
        }



    } // end of oncreate
    /**
     * Cancelling stops onFinish from calling setResult and finish after the screen has already
     * gone.
     */
    protected void onDestroy()
    {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
    protected void onResume()
    {
        super.onResume();

    }
} // end of class
