/*
 * Shows a screen of eight link rows whose titles, shared subtitle and link targets all come from
 * the private "design" preferences. Tapping a row's image reads that row's link key at click time
 * and passes it to drop. drop opens the link in an app from the package stored as achalendra when
 * one can handle it, and otherwise opens it as a plain link built with the actual prefix. onCreate
 * also parses the ConfigRecord JSON stored under "backpacks" into AdOptions and, when the counters
 * and flags allow, shows an ad through AdController. The options menu shares a text made from
 * actual and the package name, and activity results go to AdController.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class fabrics extends Activity {

    SharedPreferences                    preferences;
    SharedPreferences.Editor             prefsEditor;
    /**
     * Set from the design preferences in onCreate. marty, actual and achalendra drive drop, actual
     * and noticed drive sharing, and branded is the key passed to every AdController counter call.
     */
    String                               branded, marty, sudama, pretend, noticed, achalendra, actual, teaspoon, securities;
    String                               emptyString;

    /**
     * Has the single-View signature used for click handlers and finishes the activity, the same as
     * the resigned button's listener.
     */
    public void exits(View v){finish();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which look views up in this layout.
        setContentView(R.layout.trusts);
        Button exit;
        exit = (Button) findViewById(R.id.resigned);
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Read once here, and kept in the field because the click listeners and drop read from it
        // later.
        preferences = getSharedPreferences("design", Context.MODE_PRIVATE);

        emptyString = "";
        pretend = preferences.getString("pretend", emptyString);
        branded = preferences.getString("branded", emptyString);
        marty = preferences.getString("marty", emptyString);
        actual = preferences.getString("actual", emptyString);
        sudama = preferences.getString("sudama", emptyString);
        securities = preferences.getString("securities", emptyString);
        achalendra = preferences.getString("achalendra", emptyString);
        noticed = preferences.getString("noticed", emptyString);
        teaspoon = preferences.getString("teaspoon", emptyString);


        // Copies the pretend value into the realms key of the same preferences file; apply writes
        // it in the background.
        getSharedPreferences("design", Context.MODE_PRIVATE).edit().putString("realms", pretend).apply();


        TextView head, sub;
        ImageView imgUserEmail;
        // head, sub and imgUserEmail are reused for each of the eight rows. Each row gets a title
        // from its own key.
        head  = (TextView)findViewById(R.id.asian);
        head.setText(preferences.getString("despite", emptyString));
        head = (TextView)findViewById(R.id.nitin);
        head.setText(preferences.getString("chirag", emptyString));

        imgUserEmail = (ImageView) findViewById(R.id.solicitors);
        sub  = (TextView)findViewById(R.id.fails);
        // Every row's subtitle uses the same kazaa value.
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                // The link key is read when the image is tapped, not when the listener is made, so
                // a value stored later is still picked up.
                drop(fabrics.this, preferences.getString("cashiers", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.filename);
        head.setText(preferences.getString("enya", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.squirt);
        sub  = (TextView)findViewById(R.id.blowout);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("proven", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.confirmed);
        head.setText(preferences.getString("licensees", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.packets);
        sub  = (TextView)findViewById(R.id.vaults);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("depletion", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.serial);
        head.setText(preferences.getString("into", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.tariff);
        sub  = (TextView)findViewById(R.id.lyon);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("selfish", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.happy);
        head.setText(preferences.getString("pertinent", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.capital);
        sub  = (TextView)findViewById(R.id.stated);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("barre", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.abhra);
        head.setText(preferences.getString("numerous", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.hospice);
        sub  = (TextView)findViewById(R.id.humboldt);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("paradox", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.suren);
        head.setText(preferences.getString("mclaren", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.portsmouth);
        sub  = (TextView)findViewById(R.id.worrying);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("trainer", emptyString));
            }
        });
        head = (TextView)findViewById(R.id.remedy);
        head.setText(preferences.getString("adjustment", emptyString));
        imgUserEmail = (ImageView) findViewById(R.id.concerning);
        sub  = (TextView)findViewById(R.id.somehow);
        sub.setText(preferences.getString("kazaa", emptyString));
        imgUserEmail.setOnClickListener(new  View.OnClickListener() {
            public void onClick(View v) {
                drop(fabrics.this, preferences.getString("regulating", emptyString));
            }
        });

        RelativeLayout ll;
        ll = (RelativeLayout) findViewById(R.id.mainLL);
        // Sets the root layout's background to opaque black.
        ll.setBackgroundColor(Color.rgb(0, 0, 0));


        Gson gson = new Gson();
        // The "backpacks" entry holds JSON for ConfigRecord. A null ironing41 is replaced with an empty
        // string so AdOptions can split it.
        ConfigRecord sr = gson.fromJson(preferences.getString("backpacks",emptyString),ConfigRecord.class);

        if(sr.ironing41 == null) {
            sr.ironing41="";
        }

        // Runs before the counters and isDue are read in the condition below.
        AdController.init(this);
        AdOptions spc = new AdOptions(sr.ironing41);
        // All five checks must pass, and evaluation stops at the first false one, so isDue runs
        // only after the others succeed. A missing "duties" key counts as false, and "helpless"
        // must be 0 or less.
        if (AdController.requestCount(this, branded) < spc.requestLimit && AdController.clickCount(this, branded) < spc.clickLimit
                && preferences.getLong("helpless", 0) < 1 && preferences.getBoolean("duties", false)
                && AdController.isDue(this, branded, spc.resumeCount, spc.interval, spc.displayLimit)) {

            // The network comes from the parsed options and is set before loading. loadAndShow
            // gets the same branded key that the limits were checked against.
            AdController.setNetwork(spc.network);
            AdController.loadAndShow(spc.placement, this, spc.countdownMillis, branded);

        }
    }


    /**
     * Inflates the harry menu and returns the superclass result, so the menu is shown as usual.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.harry, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Only action_share is handled here. Any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is actual with this app's package name appended, and its MIME
                // type is taken from noticed.
                sendIntent.putExtra(Intent.EXTRA_TEXT, actual + this.getPackageName());
                sendIntent.setType(noticed);
                startActivity(sendIntent);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Builds a VIEW intent for marty + accLink and checks which activities can handle it. The
     * first one whose package equals achalendra gets the intent sent to it directly. If none
     * matches, the intent is sent with actual + accLink instead.
     */
    public void drop(Context context, String accLink) {

        boolean bool = false;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marty + accLink));
        PackageManager pack = context.getPackageManager();
        List<ResolveInfo> activities = pack.queryIntentActivities(intent, 0);

        // Ends at the first matching package, so at most one activity is started from this loop.
        for (ResolveInfo resInfo : activities) {

            String packageName = resInfo.activityInfo.applicationInfo.packageName;

            if (packageName.equals(achalendra)) {

                bool = true;

                ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);

                // The flags and explicit component are added only on this path, because the
                // fallback below reuses the same intent object.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                break;

            }

        }

        // No matching app installed: open the fallback link instead
        if (bool == false) {


            // Keeps the VIEW action with no component set, so the system picks any handler for the
            // new URI.
            intent.setData(Uri.parse(actual + accLink));
            context.startActivity(intent);
        }


    }


    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {

        // Results are passed to AdController.onActivityResult unchanged.
        AdController.onActivityResult(requestCode, resultCode, returnedIntent);


    }


}
