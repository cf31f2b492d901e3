/*
 * Builds an exit-style screen whose texts, limits and markers all come from the "design"
 * SharedPreferences, plus a JSON ConfigRecord stored under "backpacks" that AdOptions turns into
 * ad limits. onCreate chooses between a rating prompt on the traveller button and an AdController
 * ad keyed by dhiraj, and preloads a second ad keyed by ranjan for the pets button. Before
 * leaving, a marker string is written to "realms". onResume reads that marker to decide whether
 * the screen stays, then always resets it to guilty. The "helpless" and "butte" counters persist
 * across launches and are mirrored in daman and journalist.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class adapter extends Activity {

    /**
     * aboriginal counts resumes; daman and journalist are in-memory copies of "helpless" and
     * "butte"; the other four are snapshots taken in onCreate and only compared, never updated.
     */
    long                    aboriginal, arsenic, daman, journalist, sectional, scheduler, manifest, manyu ;
    /**
     * guilty, emily, armstrong and depart act as "realms" markers; dhiraj, ranjan and ashlee are
     * the names passed to AdController.
     */
    String                  dhiraj, guilty, ranjan, ashlee, enom, composed, packed, device, paramount, kenya,
                            corridors, activism, exporting, lynn, depart, screen, ekachandra, emily, armstrong, seas,
                            capri, thanx, minds, greenland ;
    SharedPreferences.Editor likely ;
    /**
     * Re-fetched after each write so later reads go through a fresh handle.
     */
    SharedPreferences        prisons ;
    /**
     * Intent flags for the link opened by traveller's second branch.
     */
    int                     boating ;
    Button traveller, pets;
    private InterstitialAd bottoms;

    ConfigRecord config;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so the first onResume after creation counts 1 and skips the realms check, which
        // only runs from the second resume on.
        aboriginal = 0L ;
        config = new ConfigRecord() ;


        prisons = getSharedPreferences("design", 0) ;
        guilty = prisons.getString("bulldog", "") ;
        dhiraj = prisons.getString("shreshta", "") ;
        ranjan = prisons.getString("spent", "") ;
        armstrong = prisons.getString("milano", "") ;
        depart = prisons.getString("semi", "") ;
        emily = prisons.getString("adopting", "") ;
        ashlee = prisons.getString("cast", "") ;
        activism = prisons.getString("kartar", "") ;
        thanx = prisons.getString("blanks", "") ;
        screen = prisons.getString("achalendra", "") ;
        greenland = "" ;
        enom = prisons.getString("delay", "") ;
        device = prisons.getString("powerpc", "") ;
        composed = prisons.getString("webs", "") ;
        packed = prisons.getString("nord", "") ;
        exporting = prisons.getString("recurrent", "") ;
        lynn = prisons.getString("beef", "") ;
        paramount = prisons.getString("logan", "") ;
        capri = prisons.getString("marty", "") ;
        kenya = prisons.getString("actual", "") ;
        corridors = prisons.getString("sudama", "") ;
        ekachandra = prisons.getString("securities", "") ;
        minds = prisons.getString("expand", "") ;
        seas = prisons.getString("triathlon", "") ;
        // If "solved" is absent the string under "expand" is parsed instead; if neither holds an
        // integer, parseInt throws NumberFormatException and onCreate stops here.
        boating = Integer.parseInt(prisons.getString("solved", minds )) ;
        // Starts with the "stay" marker, so a resume without any button press keeps the screen.
        getSharedPreferences("design", 0).edit().putString("realms", guilty).apply() ;
        // "backpacks" must hold a JSON object for ConfigRecord; temp's fields are read below without a
        // null check on temp itself.
        ConfigRecord temp = new Gson().fromJson(prisons.getString("backpacks", ""), ConfigRecord.class) ;



        // Read once; the ad checks below read "helpless" afresh from prefs instead of using daman.
        sectional = prisons.getLong("frontline", 0L) ;
        scheduler = prisons.getLong("fareed", 0L) ;
        manifest = prisons.getLong("humidity", 0L) ;
        manyu = prisons.getLong("builder", 0L) ;
        arsenic = prisons.getLong("yaduvir", 0L) ;
        daman = prisons.getLong("helpless", 0L) ;
        journalist = prisons.getLong("butte", 0L) ;

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.bunker);



        traveller = (Button) findViewById(R.id.wildcats);
        traveller.setText(prisons.getString("leave", ""));
        pets = (Button) findViewById(R.id.cuff);
        pets.setText(prisons.getString("mahogany", ""));

        traveller.setOnClickListener(new View.OnClickListener() {
            // read once, when the listener is created
            ConfigRecord viking = new Gson().fromJson(prisons.getString("backpacks", ""), ConfigRecord.class) ;

            @Override
            public void onClick(View v) {

                // Rating path: only while ashlee has no recorded requests, this instance has not
                // already rated, and the prompt was shown fewer than five times (journalist 4
                // passes, 5 does not).
                if (AdController.requestCount(adapter.this, ashlee) == 0L && daman < 1L && journalist < 5L) {
                    try {
                        drop(adapter.this, getPackageName());
                        likely = prisons.edit();
                        // Once "helpless" reaches 1, every ad check in this class (which needs
                        // helpless < 1) fails from then on, on this and later launches.
                        likely.putLong("helpless", 1L + prisons.getLong("helpless", 0L));
                        likely.apply();
                        prisons = getSharedPreferences("design", 0);
                        // Keeps the in-memory copy in step, so a second click in the same instance
                        // skips this branch.
                        daman++ ;
                    } catch (ActivityNotFoundException e) {
                        finish();
                    }
                }
                else if ((sectional + scheduler) % 2L == 0L && viking.orchid.toLowerCase().equals(activism)
                        || viking.orchid.toLowerCase().equals(thanx)) {
                    // In the condition above, && binds tighter than ||, so a match with thanx
                    // alone is enough, while a match with activism also needs an even sum; for
                    // example, sectional 1 plus scheduler 2 gives 3, so activism cannot match.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(corridors + prisons.getString("adoption", "")));
                    intent.addFlags(boating);
                    try {
                        // Written before startActivity so onResume, on return, judges the screen
                        // by this marker.
                        getSharedPreferences("design", 0).edit().putString("realms", emily).apply() ;
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        finish();
                    }
                }
                else {
                    // Fallback when neither the rating nor the link branch applies.
                    startActivity(new Intent(adapter.this, fabrics.class));
                }

            }
        });

        pets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Parsed on each click, unlike viking, so the current "backpacks" value is used.
                ConfigRecord ping = new Gson().fromJson(prisons.getString("backpacks", ""), ConfigRecord.class) ;
                // A missing ironing32 becomes "" so that AdOptions is never built from null.
                if (ping.ironing32 == null){
                    ping.ironing32 = "" ;
                }

                AdOptions doubles = new AdOptions(ping.ironing32) ;

                // Every check must pass; if any fails, or AdController.isPreloaded is false, the button just
                // closes the screen.
                if (AdController.requestCount(adapter.this, ranjan) < doubles.requestLimit && AdController.clickCount(adapter.this, ranjan) < doubles.clickLimit && prisons.getLong("helpless", 0L) < 1L && prisons.getBoolean("duties", false) && AdController.isDue(adapter.this, ranjan, doubles.resumeCount, doubles.interval, doubles.displayLimit)) {

                    if (AdController.isPreloaded(adapter.this)){
                        // The screen stays open here; whether it stays after the ad is decided in
                        // onResume through the realms marker.
                        AdController.showPreloaded(adapter.this, doubles.countdownMillis,  ranjan) ;
                    }
                    else{
                        finish() ;
                    }
                }
                else {
                    finish() ;
                }
            }
        });

        Button cancel = (Button) findViewById(R.id.malaya) ;






        final RatingBar title = (RatingBar) findViewById(R.id.sion) ;

        // Hidden by default; shown only when the rating prompt is chosen below.
        title.setVisibility(View.GONE);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }) ;

        // Same guard as for ironing32: AdOptions is given "" rather than null.
        if (temp.ironing31 == null){
            temp.ironing31 = "" ;
        }





        // Called before the requestCount, clickCount and isDue queries that follow.
        AdController.init(adapter.this) ;

        AdOptions doubles = new AdOptions(temp.ironing31) ;




        // Set when the dhiraj ad passes every check; it also blocks the rating prompt below.
        boolean silence = false ;

        if (AdController.requestCount(adapter.this, dhiraj) < doubles.requestLimit && AdController.clickCount(adapter.this, dhiraj) < doubles.clickLimit && prisons.getLong("helpless", 0L) < 1L && prisons.getBoolean("duties", false) && AdController.isDue(adapter.this, dhiraj, doubles.resumeCount, doubles.interval, doubles.displayLimit)) {
            silence = true ;
        }

        // The rating prompt is offered only when no dhiraj ad will be shown.
        if (AdController.requestCount(adapter.this, ashlee) == 0L && !silence && daman < 1L && journalist < 5L){
            TextView topic = (TextView) findViewById(R.id.womens) ;
            topic.setText(prisons.getString("shut", "")) ;
            title.setVisibility(View.VISIBLE);



            temp = new Gson().fromJson(prisons.getString("backpacks", ""), ConfigRecord.class) ;
            if (temp.ironing32 == null){
                temp.ironing32 = "" ;
            }


            new AdOptions(temp.ironing32) ;

            // Either ads are off or ashlee has no requests, the sum exceeds tripurari and spot
            // equals seas; or manifest plus manyu exceeds 15 with a sum above 1. For example, 10
            // and 6 give 16, and with a sum of 2 the second part alone makes it true.
            if ((!prisons.getBoolean("duties", false) || AdController.requestCount(adapter.this, ashlee) == 0L)
                    && sectional + scheduler > temp.tripurari && temp.spot.equals(seas)
                    || manifest + manyu > 15 && sectional + scheduler > 1){

                // Leaves traveller as the only action, centred in place of its right alignment.
                Button back = (Button) findViewById(R.id.cuff) ;
                back.setVisibility(View.GONE);
                traveller = (Button) findViewById(R.id.wildcats) ;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) traveller.getLayoutParams();
                // A subject of 0 removes the ALIGN_PARENT_RIGHT rule before centring.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                traveller.setLayoutParams(layoutParams);

                likely = prisons.edit() ;
                // Each such display counts toward the limit of five checked through journalist.
                likely.putLong("butte", 1L + prisons.getLong("butte", 0L)) ;
                likely.apply() ;

                prisons = getSharedPreferences("design", 0) ;
                journalist++ ;
            }
        }
        else{
            ((TextView) findViewById(R.id.womens)).setText(prisons.getString("vineet", ""));
        }
        ((TextView) findViewById(R.id.permalink)).setText(prisons.getString("templates", ""));

        ((TextView) findViewById(R.id.shrihari)).setText(prisons.getString("carlsbad", ""));


        // doubles here still comes from ironing31, parsed before temp was replaced.
        if (silence) {
            AdController.setNetwork(doubles.network) ;
            AdController.loadAndShow(doubles.placement, adapter.this, doubles.countdownMillis, dhiraj) ;
        }

        if (temp.ironing32 == null){
            temp.ironing32 = "" ;
        }


        AdOptions singleDoubleton = new AdOptions(temp.ironing32) ;

        // Same checks as the pets button minus isDue, so the ranjan ad is ready before the button
        // is pressed.
        if (AdController.requestCount(adapter.this, ranjan) < singleDoubleton.requestLimit && AdController.clickCount(adapter.this, ranjan) < singleDoubleton.clickLimit && prisons.getLong("helpless", 0L) < 1L && prisons.getBoolean("duties", false)) {
            AdController.setNetwork(singleDoubleton.network) ;
            AdController.preload(singleDoubleton.placement, adapter.this, ranjan) ;
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the default marker behind, so no stale value reaches a later instance.
        getSharedPreferences("design", 0).edit().putString("realms", guilty).apply() ;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aboriginal++ ;
        boolean slightlyBetter = false;
        // The first resume is skipped because it follows onCreate directly.
        if (aboriginal > 1){
            // armstrong or guilty keeps the screen, and depart keeps it only when AdController.shownAdName
            // equals dhiraj. Any other value, such as emily, makes it finish.
            slightlyBetter = (aboriginal > 1 ?
                              getSharedPreferences("design", 0).getString("realms", "").equals(armstrong) ? true
                            : getSharedPreferences("design", 0).getString("realms", "").equals(depart) ? (AdController.shownAdName.equals(dhiraj) ? true : AdController.shownAdName.equals(ranjan) ? false : false)
                            : getSharedPreferences("design", 0).getString("realms", "").equals(guilty) ? true : false : false);


            // The screen stays, so the ranjan ad is made ready again for the pets button.
            if (slightlyBetter){


                boolean friendship = false ;
                ConfigRecord temp = new Gson().fromJson(prisons.getString("backpacks", ""), ConfigRecord.class) ;
                if (temp.ironing32 == null){
                    temp.ironing32 = "" ;
                }


                AdOptions doubles = new AdOptions(temp.ironing32) ;

                if (AdController.requestCount(adapter.this, ranjan) < doubles.requestLimit && AdController.clickCount(adapter.this, ranjan) < doubles.clickLimit && prisons.getLong("helpless", 0L) < 1L && prisons.getBoolean("duties", false)) {

                    if (AdController.isPreloaded(adapter.this)){
                        // A preloaded ad under another name is released and replaced with one for
                        // ranjan; one that already matches is kept.
                        if (!AdController.preloadAdName.equals(ranjan)){
                            AdController.release(adapter.this) ;
                            friendship = true ;
                        }
                    }
                    else{
                        friendship = true ;
                    }

                    if (friendship){
                        AdController.setNetwork(doubles.network) ;
                        AdController.preload(doubles.placement, adapter.this, ranjan) ;
                    }
                }
            }



            if (!slightlyBetter){
                // Both branches reset the marker, so each resume is judged only by what happened
                // since the last one.
                getSharedPreferences("design", 0).edit().putString("realms", guilty).apply() ;
                finish();
            }
            else{
                getSharedPreferences("design", 0).edit().putString("realms", guilty).apply() ;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to AdController unchanged.
        AdController.onActivityResult(requestCode, resultCode, data) ;
    }

    // opens the given package through the preferred store app, or through the fallback link
    public void drop(Context ronak, String urja) {

        // capri plus the package name forms the first link; kenya plus the same name forms the
        // fallback.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(capri + urja));
        PackageManager manager = ronak.getPackageManager();

        boolean installed = false;
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        // The first resolved activity whose package equals screen is launched directly as its own
        // task, and the loop stops.
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals(screen)) {
                installed = true;
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                ronak.startActivity(intent);
                break;
            }
        }
        // Taken when no resolving activity belongs to screen, including when the query returns an
        // empty list.
        if (installed == false) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(kenya
                    + urja));
            // If nothing handles this link, ActivityNotFoundException reaches the traveller
            // listener, which finishes the screen before "helpless" is increased.
            ronak.startActivity(intent);
        }
    }
}
