/*
 * Runs a wallpaper gallery screen whose ad behaviour is steered by a config record kept in the
 * "design" preferences file and, when reachable, in Firebase. onCreate first copies key/value
 * pairs from a hex-encoded raw resource into preferences and reads them into the String fields. It
 * then resets per-launch counters, builds the gallery, and reconciles a local versioned
 * ConfigRecord with the server copy before processRecord applies it. Gallery scrolling drives
 * getView's counters toward maybeShowAd, and selecting an item starts a PreviewLoaderTask. The
 * three buttons set, save or share the selected wallpaper; save and share first ask for storage
 * permission on Android 6 and later.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class anomaly extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener 
{
	/** Preview image bitmap. */
	private Bitmap variation;
	/** Task used to load bitmaps. */
	private PreviewLoaderTask penguins;
	/** Thumbnail resource IDs shown in the gallery. */
	private ArrayList<Integer> figurine;
	/** Full-size wallpaper resource IDs. */
	private ArrayList<Integer> excellence;
	/** Set once the server version check has answered. */
	boolean mozambique;

	/**
	 * When true, onItemSelected starts no PreviewLoaderTask for the new selection.
	 */
	boolean coco;

	/**
	 * Blank record that pushFreshRecord and saveLocalRecord build from the template keys in
	 * preferences.
	 */
	ConfigRecord ownership;
    /**
     * Server record read by loadRecordFromServer; stays null when the server node is empty.
     */
    VersionedRecord neither;

	/** Gallery widget. */
	private Gallery vishesh;
	/** Preview image widget. */
	private ImageView cvsroot;
	/**
	 * The "design" preferences file, fetched again after writes so later reads go through a fresh
	 * handle.
	 */
	SharedPreferences prisons;
	/**
	 * Shared editor, reassigned in several methods; every write in this class goes through it.
	 */
	SharedPreferences.Editor likely;
	DatabaseReference membership;
	FirebaseDatabase side;
	/**
	 * Most recently parsed ConfigRecord. processRecord, maybeShowAd and getView assign it, and
	 * onResume reads it without parsing.
	 */
	ConfigRecord viking;
	/**
	 * Local record as loaded in onCreate, holding the version from "gaurav".
	 */
	VersionedRecord itinerary;
	/**
	 * The Strings below are copied from preferences in onCreate and default to greenland when a
	 * key is absent; several are later joined to build file names and ad keys.
	 */
	String sendhilnathan;
	String stan;
	String chicks;
	String jalendra;
	String dhiraj;
	String ranjan;
	String vikramaditya;
	String leaving;
	String explained;
	String licking;
	String away;
	String minds;
	String reasonable;
	String previews;
	String bhagwant;
	String peripheral;
	String enom;
	String device;
	String replica;
	String composed;
	String packed;
	String exporting;
	String lynn;
	String paramount;
	String dozen;
	String jungle;
	String suryabhan;
	String seas;
	String bulk;
	String taraprashad;
	String quilt;
	String depart;
	String armstrong;
	String guilty;
	String adrenaline;

	/**
	 * Resource name of the last wallpaper saved, set by saveWallpaperToDownloads and read by
	 * onWallpaperSaved.
	 */
	String schedule;
	/**
	 * Parsed from the "rice" preference. It is the version given to fresh records and the minimum
	 * local version that lets processRecord run offline.
	 */
	long academic;
	long placed;
	/**
	 * Also parsed from "rice"; upper bound of the random draws in onCreate and the quality
	 * argument in shareImage, so it must be at least 1.
	 */
	int ornamental;
    
	/**
	 * Version number read from the server in onCreate's listener.
	 */
	Long cleavage;
	/**
	 * Local record version; 0 means no record is stored yet.
	 */
	Long ilandevan;
	/**
	 * Action waiting for the permission answer: 1 saves, 2 shares.
	 */
	int natwar;
	/**
	 * Empty default used for absent preference keys and blank record fields.
	 */
	String greenland="";
	
	boolean worldsex=false;
	
	/**
	 * Number of onResume calls since onCreate reset it; onResume skips its ad work on the first
	 * call.
	 */
	long aboriginal=0;
	/**
	 * Per-launch random value in 1..ornamental that processRecord compares with the record's
	 * filthy field.
	 */
	long swimming;
	
	/**
	 * Number of times getView has triggered maybeShowAd; while 0 the glide threshold applies,
	 * afterwards vitamin.
	 */
	long holistic;
	
	/**
	 * Count of getView calls since the last trigger, compared with glide and vitamin.
	 */
	int shri=0;

	/** Key source used to decode the bundled config. */
	private static final String hercules = "com.evvolix.wallpaper.candlelightbestwallpapergoogle";
	
	/**
	 * Request code passed to requestPermissions.
	 */
	int carriage;


	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // Preferences must be opened before loadPreferencesFromRaw, because that method writes
        // through prisons.edit().
        super.onCreate(savedInstanceState);
        aboriginal=0;
        holistic = 0;
        
        
        prisons = getSharedPreferences("design", 0);
	    likely = prisons.edit();


	    // Fills "design" with the decoded key/value pairs; every getString below depends on it
	    // having run first.
	    loadPreferencesFromRaw();
        greenland="";
        
        
		    // Each field falls back to an empty string when its key is absent, so later string
		    // joins never see null.
		    away =  prisons.getString("worthy", greenland);
		    minds =  prisons.getString("expand", greenland);
		    reasonable =  prisons.getString("attracts", greenland);
		    sendhilnathan =  prisons.getString("sharadchandra", greenland);
		    stan =  prisons.getString("syracuse", greenland);
		    previews =  prisons.getString("graders", greenland);
		    chicks =  prisons.getString("tamas", greenland);
		    jalendra =  prisons.getString("beside", greenland);
		    guilty =  prisons.getString("bulldog", greenland);
		    dhiraj =  prisons.getString("shreshta", greenland);
		    ranjan =  prisons.getString("spent", greenland);
		    vikramaditya =  prisons.getString("pretend", greenland);
		    leaving =  prisons.getString("branded", greenland);
		    explained =  prisons.getString("devadatta", greenland);
		    quilt=  prisons.getString("nishesh", greenland);
		    depart =  prisons.getString("semi", greenland);
		    armstrong =  prisons.getString("milano", greenland);
		    bhagwant =  prisons.getString("mask", greenland);
		    peripheral =  prisons.getString("wheeled", greenland);
		    enom =  prisons.getString("delay", greenland);
		    device =  prisons.getString("powerpc", greenland);
		    replica =  prisons.getString("heavier", greenland);
		    composed =  prisons.getString("webs", greenland);
		    licking =  prisons.getString("teaspoon", greenland);
		    packed =  prisons.getString("nord", greenland);
		    exporting =  prisons.getString("recurrent", greenland);
		    lynn =  prisons.getString("beef", greenland);
		    paramount = prisons.getString("logan", greenland);
		    dozen =  prisons.getString("camel", greenland);
		    jungle =  prisons.getString("wiring", greenland);
		    suryabhan =  prisons.getString("torres", greenland);
		    minds =  prisons.getString("expand", greenland);
		    seas =  prisons.getString("triathlon", greenland);
		    bulk =  prisons.getString("cadillac", greenland);
		    taraprashad =  prisons.getString("jingle", greenland);
		    
		    // Long.parseLong throws NumberFormatException for a non-numeric or empty value, so
		    // "rice" and "charuvindha" (or "worthy" as fallback) must hold decimal numbers.
		    academic=Long.parseLong(prisons.getString("rice", away));
		    placed=Long.parseLong(prisons.getString("charuvindha", away));
		    
		    // The same "rice" value becomes the int bound used by the Random calls below;
		    // Integer.parseInt also throws if it exceeds the int range.
		    ornamental=Integer.parseInt(prisons.getString("rice", away)); 
            ornamental=Integer.parseInt(prisons.getString("rice", away)); 
		    
		    
		    try 
		    {
		        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		        int version = pInfo.versionCode;
		    } 
		    catch (android.content.pm.PackageManager.NameNotFoundException e) 
		    {
		        
		        e.printStackTrace();
		    }
		    
		    
			shri = 0;
			
			// AdController must be initialised here, before processRecord or getView can call into
			// it.
			AdController.init(this); 
		    
	        
	      // nextInt(n) returns 0..n-1, so adding 1 gives 1..ornamental; with ornamental 100
	      // swimming lies between 1 and 100. nextInt throws if ornamental is 0 or negative.
	      int noced = new Random().nextInt((int) ornamental) + 1;
	    	swimming=noced;
	    	
	    	likely = prisons.edit();
	        
        
        
        
        // Copies the "graders" value under "realms" and adds one to the persistent launch counter
        // "yaduvir".
        likely.putString("realms", previews);
        likely.putLong("yaduvir", 1l + prisons. getLong("yaduvir", 0));

        // These counters restart at zero on every launch. onWallpaperSet() and onWallpaperSaved() increment
        // frontline and fareed afterwards.
        likely.putLong("frontline",0);
        likely.putLong("fareed",0);
        likely.putLong("butte",0);
        
        // Each ad key built as "limousines" plus a field value gets its own random value in
        // 1..ornamental on every launch.
        int thomson3 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+sendhilnathan,thomson3 );
        
        int thomson4 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+stan,thomson4 );
        
        int thomson5 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+chicks,thomson5 );

        int thomson6 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+jalendra,thomson6 );
        
        int thomson7 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+dhiraj,thomson7);
        
        int thomson8 = new Random().nextInt((int) ornamental) + 1;
        likely.putLong("limousines"+ranjan,thomson8 );
        
        int thomson9 = new Random().nextInt((int) ornamental) + 1; 
        likely.putLong("limousines"+leaving,thomson9 );
        
        int thomson10= new Random().nextInt((int) ornamental) +1 ;
        likely.putLong("limousines"+explained,thomson10 );
        



        
        // Resets the flags each launch: "duties" enables the ad gates until processRecord may
        // clear it, and "pointers" hides error toasts until processRecord may set it.
        likely.putBoolean("duties",true);
        likely.putBoolean("pointers",false);
        likely.putString("fgets",prisons.getString("skis", greenland));
	

	    // apply() writes asynchronously but updates the in-memory preferences at once, so the
	    // reads below already see these values.
	    likely.apply();
        
        prisons = getSharedPreferences("design", 0);
        
        
        
        // Builds the gallery before any record is processed; getView may then run while the server
        // check is still pending.
        this.setupViews();
	    

	       
	                // The local record is JSON under "backpacks", with its version stored
	                // separately under "gaurav".
	                Gson gson = new Gson();
	                String json = prisons.getString("backpacks", greenland);
	                itinerary=new VersionedRecord();
	                ilandevan=0L;
	                
	                // With no stored JSON, ilandevan stays 0 and the branch below stores a first
	                // record.
	                if(!json.equals(greenland))
	                {
	                	itinerary.kaanan = gson.fromJson(json, ConfigRecord.class);
	                	ilandevan=prisons.getLong("gaurav", 0l);
	                	itinerary.botswana= ilandevan;
	                }
	                
	             
	                // After saveLocalRecord stores version academic, ilandevan is set to match, so
	                // the offline checks ilandevan >= academic pass on a first launch.
	                if(ilandevan==0l)
	                {       
	                        //first time
	                        saveLocalRecord();
	                        ilandevan = academic; 
	                }
	       
	       
	       
	       
					// Without a network connection, only the local record is used, and only when
					// its version is at least academic.
					boolean shasta=isNetworkAvailable();
					
					if(shasta) 
					{
						
						
						try
						{
							
							// The Firebase path is taken only when Play services report SUCCESS.
							boolean missour=isPlayServicesAvailable(this);
							if(missour)
							{
								cleavage = null;
				        
				        
				        
				                side = FirebaseDatabase.getInstance();
				                // The record lives at quilt plus the "automobile" preference; its
				                // "botswana" child holds the version number.
				                membership = side.getReference(quilt+prisons.getString("automobile", greenland)).child("botswana");
				                
				                
				                // Cleared before the read and set in both listener callbacks, so
				                // it is true once the server has answered or failed.
				                mozambique = false;
				                
				                
				                // A single-value read; the callback runs later on the main thread,
				                // after onCreate has returned.
				                side.getReference(quilt+prisons.getString("automobile", greenland)).child("botswana").addListenerForSingleValueEvent(new ValueEventListener() 
				                {
				                    public void onDataChange(DataSnapshot dataSnapshot) 
				                    {
				                        
				                        mozambique = true;
				                        
				                        // Null when the node does not exist, which is treated as a
				                        // server with no record yet.
				                        cleavage =dataSnapshot.getValue(Long.class);
				                        
				                        // The server gets a fresh record with version academic,
				                        // and cleavage takes that version so the comparison below
				                        // can proceed.
				                        if(cleavage==null)
				                        {
				                                //first time only
				                                pushFreshRecord();
				                                cleavage = new Long(academic); 
				                                
				                        }
				                        
				                        
				                        
				                        // Equal versions mean the stored record is current and is
				                        // applied as is. Long.equals compares values, so two boxed
				                        // copies of 5 match.
				                        if(cleavage.equals(ilandevan))
				                        {
				                                processRecord();
				                        }
				                        else if(cleavage == 999l)
				                        {
				                                // A server version of 999 keeps the local record
				                                // only when its version is at least academic; for
				                                // example local 3 with academic 5 reloads from the
				                                // server.
				                                if(ilandevan >= academic )
				                                {
				                                        processRecord();
				                                }
				                                else
				                                {
				                                        loadRecordFromServer();
				                                        
				                                }
				                        }
				                        else
				                        {
				                                // server version differs, reload the record from the server
				                                loadRecordFromServer();
				                                
				                        }
				                        
				                        
				                        
				                       
				                    }

				                    

				                    @Override
				                    public void onCancelled(DatabaseError databaseError) 
				                    {
				                    	
				                    	
				                    	
				                        mozambique = true;
				                        
				                        
				            			// Error text is toasted only when processRecord has set
				            			// "pointers" to true.
				            			prisons = getSharedPreferences("design", 0);
					                    if(prisons.getBoolean("pointers",false))
					                    {
				                         Toast.makeText(anomaly.this,   databaseError.getMessage(), Toast.LENGTH_LONG).show();
					                    }
				                        
				                        // On a failed read the local record is applied only when
				                        // its version is at least academic.
				                        if(ilandevan >= academic )
				                        {
				                                processRecord();
				                        }
				                        
				                    }
				                });
							}
							else
							{
								
								
								// Without Play services, the toast and the fallback follow the
								// same rules as a failed read.
								prisons = getSharedPreferences("design", 0);
			                    if(prisons.getBoolean("pointers",false))
			                    {
								Toast.makeText(this,"monkey", Toast.LENGTH_LONG).show();
			                    }
								
								
                                if(ilandevan >= academic )
                                {
                                        processRecord();
                                }
                        
                                
							}
				        }
						catch (Exception e)
						{
							
							
							// Any exception from the Firebase setup falls back to the local record
							// under the same version check.
							prisons = getSharedPreferences("design", 0);
		                    if(prisons.getBoolean("pointers",false))
		                    {
							 Toast.makeText(this,  e.getMessage(), Toast.LENGTH_LONG).show();
		                    }
							
							
							
							if(ilandevan >= academic )
		                    {
		                            processRecord();
		                    }
							
						}	
						
						

				       
				       
					}
					else
					{
						
		                    
                            // Offline path, same version check as the other fallbacks.
                            if(ilandevan >= academic )
                            {
                                    processRecord();
                            }
					}           
	                
	                
	       
    }

    
    
    private void requestStoragePermission() 
    {

        
        // Uses carriage as the request code; onRequestPermissionsResult does not check it and
        // reads only the first result.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                carriage);
    }
    
	/*
	//Upload first record from local to server
	//Creat a blank record with same credentials as local settings
	*/
	private void pushFreshRecord()
	{
			   // based on template
	            ownership = new ConfigRecord();
	    		// Long.parseLong throws if "madhup", "auto", "cheese" or "improves" is empty or
	    		// not a number, so these template keys must be present.
	    		ownership.filthy = Long.parseLong(prisons.getString("madhup", greenland));
	    		ownership.silent = 0L;
	    		ownership.glide = Long.parseLong(prisons.getString("auto", greenland));
	    		ownership.vitamin = Long.parseLong(prisons.getString("cheese", greenland));
	    		ownership.tripurari = Long.parseLong(prisons.getString("improves", greenland));
	    		ownership.spot = prisons.getString("garden", greenland);
	    		ownership.orchid = prisons.getString("alibaba", greenland);
	    		ownership.adaptors = prisons.getString("adoption", greenland);
	    		ownership.soman = peripheral;
	    		// The eight ironing fields start empty; processRecord and maybeShowAd build
	    		// AdOptions from ironing21 and ironing22.
	    		ownership.ironing11 = greenland;
	    		ownership.ironing12 = greenland;
	    		ownership.ironing21 = greenland;
	    		ownership.ironing22 = greenland;
	    		ownership.ironing31 = greenland;
	    		ownership.ironing32 = greenland;
	    		ownership.ironing41 = greenland;
	    		ownership.ironing42 = greenland;

	    		// update value 
	            VersionedRecord musicxmatch = new VersionedRecord();
	            // Wraps the record with version academic and writes it to the record path, so the
	            // "botswana" child holds the version that onCreate reads.
	            musicxmatch.botswana = academic;
	    		musicxmatch.kaanan = ownership;
	    		side.getReference(quilt+prisons.getString("automobile", greenland)).setValue(musicxmatch); 
				
		
	}
	
	/*
	 saving local record
	*/
	private void saveLocalRecord()
	{
		
		  // based on template
        ownership = new ConfigRecord();
		// Builds the same blank record as pushFreshRecord, from the same preference keys and with
		// the same parse requirements.
		ownership.filthy = Long.parseLong(prisons.getString("madhup", greenland));
		ownership.silent = 0L;
		ownership.glide = Long.parseLong(prisons.getString("auto", greenland));
		ownership.vitamin = Long.parseLong(prisons.getString("cheese", greenland));
		ownership.tripurari = Long.parseLong(prisons.getString("improves", greenland));
		ownership.spot = prisons.getString("garden", greenland);
		ownership.orchid = prisons.getString("alibaba", greenland);
		ownership.adaptors = prisons.getString("adoption", greenland);
		ownership.soman = peripheral;
		ownership.ironing11 = greenland;
		ownership.ironing12 = greenland;
		ownership.ironing21 = greenland;
		ownership.ironing22 = greenland;
		ownership.ironing31 = greenland;
		ownership.ironing32 = greenland;
		ownership.ironing41 = greenland;
		ownership.ironing42 = greenland;

	
	
	                    Gson gson = new Gson();
	                    String json = gson.toJson(ownership);
	                    // Stores the version and the JSON together, so a later onCreate finds a
	                    // non-zero "gaurav" and skips this first-time step.
	                    likely.putLong("gaurav",academic);
	                    likely.putString("backpacks", json);
	                    likely.apply();
	                        prisons = getSharedPreferences("design", 0);
	
	
	}
	
	/*
	 load record from server
	*/
	private void loadRecordFromServer()
	{
		// Reads the whole record, version and config together, from the same path pushFreshRecord
		// writes to.
		side.getReference(quilt+prisons.getString("automobile", greenland)).addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) 
			{

			    neither = null;
			    // Firebase maps the snapshot onto VersionedRecord's fields; a missing node gives
			    // null.
			    neither =dataSnapshot.getValue(VersionedRecord.class);
				       
					
					
					
					// When the server has no record nothing is stored and processRecord does not
					// run.
					if(neither!=null)
					{
						    likely = prisons.edit();
				            Gson gson2 = new Gson();
				            String json2 = gson2.toJson(neither.kaanan);
				            // Replaces the local record and version with the server copy before
				            // processRecord reads "backpacks".
				            likely.putString("backpacks", json2);
				            likely.putLong("gaurav", neither.botswana);
				            likely.apply();
				        
				            prisons = getSharedPreferences("design", 0);
						
						    processRecord();
				      
					}
					
					
					
				}
	
			@Override
			public void onCancelled(DatabaseError arg0) 
			{

			     // A failed read shows a toast regardless of "pointers", and no record is
			     // processed.
			     Toast.makeText(anomaly.this, "bias",  
			    		          Toast.LENGTH_LONG).show();
			  
			}
		});
	}
	
	
	
	/*
	 process record
	*/
	private void processRecord()
	{
		
		// Requires a stored "backpacks" record; each caller stores one or checks the version
		// first.
		String json3 = prisons.getString("backpacks", greenland);
        viking = new Gson().fromJson(json3, ConfigRecord.class);
		
		// swimming is drawn from 1..ornamental in onCreate, so a larger filthy leaves "duties" set
		// more often: with ornamental 100 and filthy 30, a draw of 31 to 100 clears "duties",
		// which blocks every ad call guarded by it.
		if(swimming > viking.filthy)
		{
			
            likely.putBoolean("duties",false);

            
            likely.apply();
            prisons = getSharedPreferences("design", 0);
		}
		
		// When soman matches bhagwant, only "pointers" is set and neither ad block below runs.
		if(viking.soman.equals(bhagwant)==true)
		{

            likely.putBoolean("pointers",true);

            
            likely.apply();
            prisons = getSharedPreferences("design", 0);
		}
		else
		{
	
			
			// A null ironing21 is replaced by an empty string before AdOptions parses it.
			if(viking.ironing21==null)
			{
				viking.ironing21 = greenland;
				
			}
			
		     // The chicks slot is loaded and shown at once, but only while its request and click
		     // counts are under the record's limits, "helpless" is below 1, "duties" is true and
		     // isDue agrees.
		     AdOptions nicolas = new AdOptions(viking.ironing21); 
			
			if(AdController.requestCount(this,chicks) < nicolas.requestLimit)
			{
				if(AdController.clickCount(this,chicks)< nicolas.clickLimit)
				{
						if(prisons.getLong("helpless", 0) < 1)
						{
							if(prisons.getBoolean("duties",false))
							{
								boolean cheaper = AdController.isDue(this, chicks,    nicolas.resumeCount, nicolas.interval, nicolas.displayLimit);
								  if(cheaper == true )
								  {
											AdController.setNetwork(nicolas.network);
											AdController.loadAndShow(nicolas.placement, this,nicolas.countdownMillis,chicks );
								  }
							}
							
						}
					

					
				}
				
			}
			
			
			
			// The jalendra slot is only preloaded here; maybeShowAd and onResume later show or
			// refresh it.
			if(viking.ironing22==null)
			{
				viking.ironing22 = greenland;
				
			}
			
		     AdOptions nicolas2 = new AdOptions(viking.ironing22); 
			
			// Same gates as the chicks slot except isDue, because preloading shows nothing.
			if(AdController.requestCount(this,jalendra) < nicolas2.requestLimit)
			{
				if(AdController.clickCount(this,jalendra)< nicolas2.clickLimit)
				{
					if(prisons.getLong("helpless", 0) < 1)
					{
						if(prisons.getBoolean("duties",false))
						{
								AdController.setNetwork(nicolas2.network);
								AdController.preload(nicolas2.placement, this, jalendra);
						}
						
					}
				

				
				}
			}
	
	
		}
	
		
	}
	
	
	/**
	 * Only WRITE_EXTERNAL_STORAGE is checked; save and share both rely on this single answer.
	 */
	public boolean hasStoragePermission()
	{
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

	
    /**
     * Stores the cancellable task used to load the preview image.
     */
    static void setPreviewTask(anomaly thunderbird, 
    		PreviewLoaderTask tk)
    {
        
        thunderbird.penguins = tk;
    }

    /**
     * Stores the loaded preview image.
     */
    static void setPreviewBitmap(anomaly hello, Bitmap bq)
    {
        
        hello.variation = bq;
    }

    /**
     * Sets a new wallpaper.
     * @param position The position of the image in the Gallery.
     */
    private void setGalleryWallpaper(int position)
    {
        // An IOException is only logged, and neither setResult nor onWallpaperSet() runs.
        try
        {
            // excellence is indexed by gallery position, so the two lists must line up; see
            // collectResources.
            InputStream Is = getResources().openRawResource(excellence.get(position));
            // Activity.setWallpaper reads the whole stream before returning, which is why the
            // stream can be closed right after.
            setWallpaper(Is);
            Is.close();
            setResult(RESULT_OK);
            onWallpaperSet();
        }
        catch (IOException e)
        {
            Log.e("suggested", e.getMessage());
        }
    }
    
    /**
     * AdOptions built from the record's ironing22 text by maybeShowAd and onResume.
     */
    AdOptions mitsubishi;
    /**
     * Runs the same gates as processRecord for jalendra, plus AdController.isDue and AdController.isPreloaded. It
     * reads the current "backpacks" record, so one must be stored.
     */
    private void maybeShowAd()
    {

            
        		// Parses the record again on each call, so a record replaced by
        		// loadRecordFromServer takes effect here.
        		viking = new Gson().fromJson(prisons.getString("backpacks", greenland), ConfigRecord.class);

        	if(viking.ironing22 == null)
        	{
        		viking.ironing22 = greenland;
				
        	}

        	
    	     mitsubishi = new AdOptions(viking.ironing22); 

				if(AdController.requestCount(this,jalendra) < mitsubishi.requestLimit)
				{
					if(AdController.clickCount(this,jalendra)< mitsubishi.clickLimit)
					{
						if(prisons.getLong("helpless", 0) < 1)
						{
							if(prisons.getBoolean("duties",false))
							{
									boolean honda = AdController.isDue(this, jalendra,    mitsubishi.resumeCount, mitsubishi.interval, mitsubishi.displayLimit);
	    								  if(honda == true )
	    								  {
	    									  // Shows only an ad that is already preloaded;
	    									  // nothing is loaded here when none is ready.
	    									  if(AdController.isPreloaded(this) == true)
	    									  {
	    										  AdController.showPreloaded(this,mitsubishi.countdownMillis,jalendra);
	    									  }
	    									 
	    								  }
							}
							
						}
					
					}
				}
            
        
    }
    

	
    /**
     * Resolves each name in the two string arrays to a resource id of type bulk in package
     * leonardo; the first array fills excellence and the second fills figurine.
     */
    private void collectResources(Resources resources,String leonardo,int trance,int simplex)
    {

        String[] s =  resources.getStringArray(trance);
        for (String dases : s)
        {
            int r = resources.getIdentifier(dases, bulk, leonardo);
            
            // getIdentifier returns 0 for an unknown name, and that entry is skipped. A skip
            // shifts later positions, so the lists stay aligned with each other and with
            // R.array.game only when every name resolves.
            if (r != 0)
            {

                
                excellence.add(r);
                
            }
        }
        String[] s2 = resources.getStringArray(simplex);
        for (String dases : s2)
        {
            int r = resources.getIdentifier(dases, bulk, leonardo);
            
            if (r != 0)
            {

                
                figurine.add(r);
                
            }
        }
    }

    private void loadResourceLists()
    {
        // 24 is only the initial capacity; the lists grow to however many names resolve.
        figurine = new ArrayList<Integer>(24);
        excellence = new ArrayList<Integer>(24);
        
        Resources resources = getResources();
        String leonardo = getApplication().getPackageName();

        // R.array.game supplies the full-size images and R.array.kareem the thumbnails.
        collectResources(resources, leonardo, R.array.game, R.array.kareem);
        
    }



    public void onWallpaperSet()
    {
        likely = prisons.edit();
        // Records the "headphones" value under "carlsbad". "frontline" counts sets in this launch,
        // because onCreate resets it, while "humidity" keeps counting across launches.
        likely.putString("carlsbad", prisons.getString("headphones", greenland));
        likely.putLong("frontline", 1l + prisons.getLong("frontline",0));
        likely.putLong("humidity",1l  + prisons.getLong("humidity", 0));
        likely.apply();
        
        prisons = getSharedPreferences("design", 0);
        
        
        prisons = getSharedPreferences("design", 0);
        // After each successful set, the adapter activity is started.
        Intent ys = new Intent(this , adapter.class);
        startActivity(ys);
    }

    public void onWallpaperSaved()
    {
        likely = prisons.edit();
        // Uses schedule, which saveWallpaperToDownloads sets. onWallpaperSaved() must therefore run after
        // it, as in onClick and onRequestPermissionsResult.
        likely.putString("carlsbad", prisons.getString("veera", greenland) + prisons.getString("deepak", greenland) + licking + schedule + composed + paramount );
        // "fareed" counts saves in this launch and "builder" across launches.
        likely.putLong("fareed", 1l + prisons.getLong("fareed", 0));
        likely.putLong("builder", 1l   +prisons.getLong("builder", 0));
        likely.apply();
        
        prisons = getSharedPreferences("design", 0);
        
        
        prisons = getSharedPreferences("design", 0);
        // As with setting, every save is followed by starting the adapter activity.
        Intent ys = new Intent(this , adapter.class);
        startActivity(ys);
    }
    
    
    
    VersionedRecord shattered;
	@Override
	public void onClick(View v) 
	{
        // ashes shares, grill sets the wallpaper and holden saves to Downloads; only share and
        // save need storage permission.
        switch(v.getId())
        {
            
            case R.id.ashes:
            	// Below Android 6 permissions are granted at install, so no runtime check is made.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
            	{

					boolean msb=hasStoragePermission();

					if(msb)
					{
						
						shareImage(vishesh.getSelectedItemPosition());
					}
					else
					{
						// natwar remembers the share so onRequestPermissionsResult can run it once
						// permission is granted.
						natwar = 2;
						requestStoragePermission();
					}
					
					
				}
				
				else
				{

					
					shareImage(vishesh.getSelectedItemPosition());
				}
              
                break;

            case R.id.grill:
                // Setting the wallpaper needs no storage permission, so this case has no check.
                setGalleryWallpaper(vishesh.getSelectedItemPosition());
                break;
                
            case R.id.holden:
                
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
                {

					boolean msb=hasStoragePermission();

					if(msb)
					{
						saveWallpaperToDownloads(vishesh.getSelectedItemPosition());
						  // onWallpaperSaved runs after saveWallpaperToDownloads even if the copy
						  // failed, because that method only logs its IOException.
						  onWallpaperSaved();
					}
					else
					{
						// natwar 1 marks a pending save for onRequestPermissionsResult.
						natwar = 1;
						requestStoragePermission();
					}

					
				}
				
				else
				{
					
	                saveWallpaperToDownloads(vishesh.getSelectedItemPosition());
				  onWallpaperSaved();
				}
              
                break;
            
        }
        
    }
    


    private void shareImage(int whichImage)
    {
        // Write the image to the cache directory and share it

        InputStream raw = getResources().openRawResource(excellence.get(whichImage));
        // Decodes the full-size image so it can be written out as PNG.
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try
        {
            raw.close();
            // The cache subdirectory replica is created first, so the output file has a parent.
            File file = new File(this.getCacheDir(), replica);
            file.mkdirs(); 
            // The write path is the directory path followed by exporting, device, composed and
            // lynn, while the shared file below is that directory plus device, composed and lynn;
            // they name the same file only when exporting supplies the separator.
            FileOutputStream stream = new FileOutputStream(file + exporting + device + composed + lynn);
            // PNG is lossless, so the ornamental quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, ornamental, stream);
            stream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // On a write error nothing is shared.
            return;
        }

        File imagePath = new File(this.getCacheDir(), replica);
        File newFile = new File(imagePath, device + composed + lynn);
        // The authority must match a FileProvider declared in the manifest, whose paths must
        // include the cache subdirectory.
        Uri contentUri = FileProvider.getUriForFile(this, "com.evvolix.wallpaper.candlelightbestwallpaper", newFile);

        if (contentUri != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content Uri without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
            
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // taraprashad is the title of the chooser.
            startActivity(Intent.createChooser(shareIntent, taraprashad));
        }
        
    }
    

    /**
     * If the user exits the app before the image has finished loading,
     * cancel the async task loading the image.

     */
    @Override
    protected void onDestroy()
    {
        // AdController.release runs before the activity is torn down.
        AdController.release(this);
            
            super.onDestroy();
            // The user is navigating away from this screen.
            if (penguins != null && penguins.getStatus() != AsyncTask.Status.FINISHED)
            {
                // Cancelling with interrupt set keeps onPostExecute from running, so a finished
                // decode is not shown on a destroyed activity.
                penguins.cancel(true);
                penguins = null;
            }
       
    }

    /**
     * Callback method used when an item in the Gallery is selected.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {

        
        // Kick off a background task to load the higher-quality preview image.
        if (penguins != null && penguins.getStatus() != AsyncTask.Status.FINISHED)
        {
            // A decode still running for the previous selection is stopped first, so only the
            // latest selection updates the preview.
            penguins.cancelDecode();
        }
        
        if (!coco)
        {
            
            // execute runs doInBackground off the main thread; the task is kept so it can be
            // cancelled later.
            penguins = (PreviewLoaderTask) (new PreviewLoaderTask(this)).execute(position);
        }
        
        
    }

    /**
     * Callback method used when no item in the Gallery is selected.
     */
    public void onNothingSelected(AdapterView parent)
    {
        
    }

    /**
     * Loads the full-size preview image.

     */
    class PreviewLoaderTask extends AsyncTask<Integer, Void, Bitmap>
    {
        /** Options used to decode the bitmap. */
        private BitmapFactory.Options spin;
        /**
         * The activity whose resources and excellence list the task reads.
         */
        anomaly prevalent;
        PreviewLoaderTask(anomaly orthodox)
        {
        	
        	prevalent = orthodox;
        	
        	
            
            // Create the options used to decode the bitmap.
            spin = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour precision, and dithering is left to the drawable in
            // onPostExecute.
            spin.inDither = false;
            spin.inPreferredConfig = Bitmap.Config.ARGB_8888;
            
        }

        /**
         * Stops the decoding task.
         */
        void cancelDecode()
        {
            // requestCancelDecode asks BitmapFactory to stop an ongoing decode and sets mCancel,
            // which onPostExecute checks.
            spin.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Loads the image in a background thread.
         */
        @Override
        protected Bitmap doInBackground(Integer... position)
        {
            // Returns early if cancelled before it began, so no decode starts.
            if (isCancelled())
            {
                return null;
            }

            Bitmap bq = null;
            try
            {
                
                // position[0] indexes excellence, so the position must be valid for that list as
                // well as the gallery.
                bq = BitmapFactory.decodeResource(prevalent.getResources(), prevalent.excellence.get(position[0]), spin);
            }
            catch (OutOfMemoryError e)
            {
                
                // A full-size image that runs out of memory gives null, and onPostExecute then
                // leaves the current preview.
                bq = null;
            }

            return bq;
        }

        @Override
        protected void onPostExecute(Bitmap bq)
        {
            if (bq == null)
            {
                
                return;
            }
            // A cancelled decode may still return a bitmap; it is recycled rather than shown.
            if (isCancelled() || spin.mCancel)
            {
                // the decoding was cancelled, do not display this bitmap
            	bq.recycle();
            	bq=null;
                
                return;
            }

            // The old preview is recycled before it is replaced, freeing its pixels at once.
            if (anomaly.this.variation != null)
            {
            	anomaly.this.variation.recycle();
            	anomaly.this.variation= null;
                
            }
            
            
            
            ImageView wallpaper = cvsroot;
            wallpaper.setImageBitmap(bq);
            anomaly.setPreviewBitmap(anomaly.this, bq);

            Drawable yellow = wallpaper.getDrawable();
            // Filtering and dithering smooth the full-size bitmap as the ImageView scales it.
            yellow.setFilterBitmap(true);
            yellow.setDither(true);
            wallpaper.postInvalidate();
            // Clears the task reference so onDestroy and onItemSelected see no running task.
            setPreviewTask(anomaly.this, null);
            
            
        }
    }

    /**
     * Adapter used to display the preview images in the Gallery widget.

     */
    private class ImageAdapter extends BaseAdapter
    {
        private LayoutInflater protestant;
        anomaly prevalent;
        
        

        ImageAdapter(anomaly stealth)
        {
        	prevalent = stealth;
        
            protestant = stealth.getLayoutInflater();
        }

        public int getCount()
        {
            // The gallery length follows the thumbnail list; excellence must be at least as long
            // for the shared positions.
            return figurine.size();
        }

        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            
            
            
            // Counts every view request, including recycled ones, so scrolling back and forth also
            // advances the count.
            shri++; 
            
            
    		// Parses the stored record on each call; a null parse skips the ad counting but still
    		// returns the view.
    		viking = new Gson().fromJson(prisons.getString("backpacks", greenland), ConfigRecord.class);
    	       
    		if(viking !=null)
            {
        	   
        	   // The first trigger needs shri greater than glide plus 5, later ones shri greater
        	   // than vitamin. With glide 10 and vitamin 20 the first call to maybeShowAd comes on
        	   // the 16th getView, then on every 21st.
        	   if(holistic==0)
        	   {
        		    //first time
    				if(prevalent.shri-5 > viking.glide)
    				{
    					prevalent.maybeShowAd();
    					// Resetting shri restarts the count, and raising holistic switches to the
    					// vitamin threshold.
    					prevalent.shri=0;	
    					holistic = holistic +1l;
    				}
        		   
        	   }
        	   else if(prevalent.shri > viking.vitamin)
        	   {
					prevalent.maybeShowAd();
					prevalent.shri=0;	
					holistic = holistic +1l;
        	   }
        	   
            }

            
            ImageView image;
            // A recycled view is reused, and only its image is replaced.
            if (convertView == null)
            {
                image = (ImageView) protestant.inflate(R.layout.detached, parent, false);
            }
            else
            {
                image = (ImageView) convertView;
            }
            
            int r = prevalent.figurine.get(position);
            
            image.setImageResource(r);
            Drawable drawable = image.getDrawable();
            if (drawable == null)
            {
                
                Log.e("abhijit", String.format("fargo", r, position));
                return image;
            }
            // Dithering smooths the scaled thumbnail drawable.
            drawable.setDither(true);
            return image;
        }
    }
    
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        
        
        // Fetches preferences again, since the adapter activity may have changed them while this
        // one was paused.
        prisons = getSharedPreferences("design", 0);

        // onCreate sets aboriginal to 0, so the first resume gives 1 and does no ad work; every
        // later resume refreshes the jalendra preload.
        aboriginal=aboriginal+1l;
        
	     boolean best = false;
	     
			if(aboriginal > 1l)
			{
				
					
					if(aboriginal == 2l)
					{
						      best = true;
					}
					
					if (aboriginal > 2l) best = true; 
			
						
					if(best != false)
					{   
				        	// viking must already hold a record from processRecord, maybeShowAd or
				        	// getView before a second resume.
				        	if(viking.ironing22 == null)
				        	{
				        		viking.ironing22 = greenland;
								
				        	}
				        	
				    	     mitsubishi = new AdOptions(viking.ironing22); 

								if(AdController.requestCount(this,jalendra) < mitsubishi.requestLimit)
								{
									if(AdController.clickCount(this,jalendra)< mitsubishi.clickLimit)
									{
										if(prisons.getLong("helpless", 0) < 1)
										{
														if(prisons.getBoolean("duties",false))
				                            		    {
				                        					// A ready ad preloaded under jalendra is kept; one
				                        					// preloaded under another name is released and
				                        					// replaced; with none ready a new one is preloaded.
				                        					if(AdController.isPreloaded(this) == true)
	    									                {
					                    					    // When isPreloaded is true, the calls run only if
					                    					    // preloadAdName differs from jalendra, and release is
					                    					    // called first. When it is false, the calls run
					                    					    // without that check.
					                    					    if(AdController.preloadAdName.equals(jalendra)==false)
					                    					    {
					                    					    	AdController.release(this);
					                    					    	AdController.setNetwork(mitsubishi.network);
						                    					  	AdController.preload(mitsubishi.placement, this, jalendra);
					                    					    }

	    									                }
	    									                else
	    									                {
				                    					    	AdController.setNetwork(mitsubishi.network);
					                    					  	AdController.preload(mitsubishi.placement, this, jalendra); 
					                    					  	
	    									                }
				                            		  
				                            		    }

										}
									
									}
								}
							
					}
					
					
				
					if(best == false)
					{
						 this.finish();

					}

		}
    }
    
    

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) 
    {
        // Before we can be sure that the permissions have been granted, check
        // that grantResults has a size > 0. Then check that
        // the first element of grantResults is equal to PERMISSION_GRANTED.

                if ( (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)

                        ) 
                {
                    // Resumes the action that was waiting for the permission, using the selection
                    // current at that moment.
                    if (natwar == 1) 
                    {
                    	saveWallpaperToDownloads(vishesh.getSelectedItemPosition());
               		 	onWallpaperSaved();

                    }
                    if (natwar == 2) 
                    {
                    	shareImage(vishesh.getSelectedItemPosition());
                    }

                }
    }
    
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        
        // Passes every activity result to AdController.onActivityResult.
        AdController.onActivityResult(requestCode, resultCode, data);
    }
    
    
    private void saveWallpaperToDownloads(int position) 
    {
        // Copy the raw wallpaper file into the public Downloads folder
        
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(excellence.get(position)));
        
        // The name at this position in R.array.game becomes part of the file name; it matches
        // excellence only when collectResources skipped no names.
        String[] anon = getResources().getStringArray(R.array.game);
        schedule = anon[position];

        
        // The file name is the Downloads path followed by exporting, "deepak", licking, schedule,
        // composed and paramount; onWallpaperSaved joins the same parts after "veera".
        final  File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + exporting + prisons.getString("deepak", greenland) + licking +  schedule + composed + paramount);
        
        
        // The raw resource is found again by name, so the bytes copied are the file as packaged,
        // not the decoded bitmap.
        int r = getResources().getIdentifier( schedule, bulk, getPackageName());
        Resources res = this.getResources();
        InputStream inputStream = res.openRawResource(r);
        
        
        
        
        try 
        {
            // An IOException here is only printed, and the caller still goes on to
            // onWallpaperSaved.
            copyFile(inputStream, file);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Copies input into to in 1024-byte chunks, replacing an existing file with the same name. Both
     * streams are closed, also when the copy fails. It throws if to has no parent directory.
     */
    public void copyFile(InputStream input, File to)
            throws IOException {
        // getParentFile returns null for a path with no parent, which makes this line throw a
        // NullPointerException.
        to.getParentFile().mkdirs();
        to.createNewFile();
        // FileOutputStream truncates an existing file, so createNewFile above matters only when
        // the file did not exist.
        FileOutputStream out = new FileOutputStream(to);
        try {
            int read;
            byte[] bytes = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the bytes actually read.
            while ((read = input.read(bytes)) > 0) {
                out.write(bytes, 0, read);
            }
        } finally {
            input.close();
            out.close();
        }
    }
    
    
    private void insertMediaEntry(File _image) 
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,_image.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, device + "/*");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, true);
        // Inserts the row and discards the returned Uri, so no image bytes are written through it
        // here.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    
    
/**
 * Returns true when the directory exists or mkdirs creates it, and false only when mkdirs fails.
 */
public static boolean ensureDirectory(String dir)
{
        File directory = new File(dir);
        
        if (!directory.exists()) 
        { 
            if (directory.mkdirs() == false)
            {
                Log.e("cave :: ", "htdocs");    
                return false;
            }
        }
        
        return true;
}
    
    
    public boolean isPlayServicesAvailable(Context c) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, including an update or an install that is needed, counts
        // as unavailable.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(c);
        if (resultCode != ConnectionResult.SUCCESS)
        {
            

            return false;
        }

        return true;
    }

private String loadPreferencesFromRaw()
{
    InputStream inputStream = null;
    BufferedReader bufferedReader = null;

    try 
    {

        // Reads the whole raw resource in one call, using available() as the character count.
        inputStream = getResources().openRawResource(R.raw.recipients);
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        int count = inputStream.available();

        // available() counts bytes while the reader counts characters, so the buffer fits the text
        // only when each character decodes from one byte.
        char[] text = new char[count];

        bufferedReader.read(text);

        bufferedReader.close();

         String example = new String(text) ;

        // decode the hex/XOR-encoded config
        example = decodeXor(example, encodeXor(hercules,   "repapllawtsebthgileldnac.repapllaw.thgileldnac.moc"));

        likely = prisons.edit();



        
        // Each decoded line is split on double quotes, so a line such as "a":"b" yields "", a, :,
        // b and stores a under key a with value b.
        String [] firstsplit = example.split("\n");
        
        for ( int i = 0 ; i < firstsplit.length; i++)
        {
        	
        	String[] firstline = firstsplit[i].split("\"");
        	
        	// Lines with fewer than four quote-separated parts, such as blank lines, are skipped.
        	if(firstline.length > 3)
        	{
        		
        		String key = firstline[1];
        		String value = firstline[3];
        		
        		   likely.putString(key,value);
        		
        		
        	}
        	
       	
        }


        // Applied once after the loop, so every pair reaches preferences together.
        likely.apply();

        prisons = getSharedPreferences("design", 0);

    }
    catch (IOException e) 
    {

        // On a read error preferences keep whatever an earlier launch stored.
        Log.e("ContentValues",e.getMessage());
    }

    finally 
    {
        if (bufferedReader != null) 
        {
            try 
            {
                bufferedReader.close();
            }
            catch (IOException e)
            {
                Log.e("ContentValues",e.getMessage());
            }

        }
    }
    // Returns an empty string in every case; callers use only its effect on preferences.
    return "";
}





private void setupViews()
{
    // Resets the getView counter so a rebuilt gallery starts counting from zero.
    shri=0;
	
	
	
    setContentView(R.layout.circular);
    
    // The lists must be filled before the adapter is attached, since getCount reads figurine.
    loadResourceLists();
    
    setContentView(R.layout.circular);
    
    vishesh = (Gallery) findViewById(R.id.creation);
    vishesh.setAdapter(new ImageAdapter(this));
    vishesh.setOnItemSelectedListener(this);
    // With callbacks off during a fling, onItemSelected fires only when the gallery settles, so
    // one preview load starts instead of many.
    vishesh.setCallbackDuringFling(false);

    View button = findViewById(R.id.grill);
    button.setOnClickListener(this);
    button = findViewById(R.id.holden);
    button.setOnClickListener(this);
    
    button = findViewById(R.id.ashes);
    button.setOnClickListener(this);    

    // Preview ImageView that PreviewLoaderTask writes into.
    cvsroot = (ImageView) findViewById(R.id.microscopy);
}

    
    
    /**
     * Reads input as two-digit hex pairs and XORs each byte with the key character at the same
     * index. For input "4142" and key "B", the key doubles to "BB" and the result is the
     * characters 0x03 and 0x00.
     */
    private static String decodeXor(String input, String key) 
    {
        StringBuilder sb = new StringBuilder();

       

        // Doubles the key until it has at least one character per hex pair, so charAt(i / 2) stays
        // in range.
        while (key.length() < input.length() / 2) 
        {
            key += key;
        }

        for (int i = 0; i < input.length(); i += 2) 
        {
            // An odd-length input makes this substring run past the end and throw.
            String hexStr = input.substring(i, i + 2);
            int hexInt = Integer.parseInt(hexStr, 16);
            String binStr = Character.toString((char) (hexInt ^ key.charAt(i / 2)));
            sb.append(binStr);
        }

        return sb.toString();
    }
    
    
    private static String encodeXor(String input, String key) 
    {
        StringBuilder sb = new StringBuilder();
        boolean first = true;

        // Doubles the key until it is at least as long as the input, so charAt(i) stays in range.
        while (key.length() < input.length()) 
        {
            key += key;
        }

        for (int i = 0; i < input.length(); i++) 
        {
            // XORs each character with the key character at the same index; for example 'A' (0x41)
            // with 'B' (0x42) gives 0x03.
            int c = (int) input.charAt(i) ^ (int)  key.charAt(i);
            String s = Integer.toHexString(c);

            if (s.length() < 2) 
            {
                // Pads single digits to two, so 0x03 becomes "03". Values above 0xFF give more
                // than two digits, which decodeXor cannot read back.
                s = "0" + s;
            }

            // Both branches append s, so the output is the hex of every character in order.
            if (first) 
            {
                sb.append(s);
                first = true;
                continue;
            }
            else 
            {
                sb.append(s);
            }
        }

        return sb.toString();
  }
    

private boolean isNetworkAvailable() 
{
    ConnectivityManager connectivityManager 
         = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // True only when there is an active network and it reports a connection.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
}
}
