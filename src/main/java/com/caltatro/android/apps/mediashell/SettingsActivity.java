/*
 * Sets up a preference screen that writes first-run defaults, runs the licensing library check,
 * and starts, stops, restarts and binds MediaShellCastReceiverService. The license state is kept
 * in static fields of CastReceiverServiceBase: licenseCheckResponse, licenseCheckErrMsg,
 * apkCheckErrMsg and mReceiverInited. The callback writes these fields, and both the error dialogs
 * and the bind-wait thread read them. Binding drives the options menu: the connection callbacks
 * set mConnected and invalidate the menu, and onPrepareOptionsMenu then inflates either the
 * running or the stopped menu. Starting or restarting the service also schedules the
 * recommendation alarm.
 */
package com.caltatro.android.apps.mediashell;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.caltatro.android.apps.cast.CastReceiverServiceBase;
import com.caltatro.android.apps.cast.JmDNSImpl;
import com.caltatro.android.apps.cast.NetUtils;

public class SettingsActivity extends PreferenceActivity {
	
	private final static String TAG = "SettingsActivity";

	private static final int INITIAL_RECOMMENDATION_DELAY_MILLIS = 5000;
	/**
	 * Set to true by the listener on any change to the default shared preferences. Nothing in this
	 * class resets it.
	 */
	public static boolean changed=false;
	private ServiceConnection mConnection;
	private Intent mServiceIntent;
	private boolean mConnected = false;
	/** Set by a bind, connected or not yet, and cleared by its unbind. */
	private boolean mBound = false;
	/**
	 * Held in a field because SharedPreferences keeps its registered listeners only weakly, so a
	 * listener stored nowhere else could be collected.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener listener;
	private LicenseChecker mChecker;
    private LicenseCheckerCallback mLicenseCheckerCallback;
    /**
     * Static and replaced in each onCreate. Because onCreate runs on the main thread, anything
     * posted here runs there, and displayResult relies on this when it is called from the
     * licensing thread.
     */
    private static Handler mHandler;
    private static ProgressDialog progressDialog = null;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mHandler = new Handler();
		
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {

			@Override
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				changed = true;
			}
   		};
    	
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Registered before the first-run writes below, so those writes also set changed to true
        // on a first launch.
        prefs.registerOnSharedPreferenceChangeListener(listener);
   		
		super.onCreate(savedInstanceState);

		// first time
		if( !prefs.contains("start_on_boot")) {
			// Written before addPreferencesFromResource, so the screen shows these stored values
			// instead of the XML defaults.
			prefs.edit().putBoolean("start_on_boot", true).commit();
		}
		if( !prefs.contains("display_name")) {
			// The default name is built from the device model, giving for example "CaltaTro
			// (<model>)".
			prefs.edit().putString("display_name", "CaltaTro (" + Build.MODEL + ")").commit();
		}
		
		addPreferencesFromResource(R.xml.settings);
		
		mConnection = new ServiceConnection() {
			
			public void onServiceConnected(ComponentName className, IBinder service) {
				Log.d(TAG, "Connected to MediaShellCastReceiverService");
				mConnected = true;
				// Invalidating the menu makes onPrepareOptionsMenu run again, which swaps between
				// the running and stopped menus.
				invalidateOptionsMenu();
			}
			
			public void onServiceDisconnected(ComponentName className) {
				Log.d(TAG, "Disconnected from MediaShellCastReceiverService");
				mConnected = false;
				invalidateOptionsMenu();
			}
		};
		
		mServiceIntent = new Intent(this, MediaShellCastReceiverService.class);

        // check license 
        checkLicense();
        // With false, this shows only an error message already recorded in the static fields by an
        // earlier check in this process. The no-response dialog is left to the timeout.
        displayLicenseErrorDialog(false);
    }
    
    /**
     * The license error takes precedence over the APK error. The no-response dialog is checked
     * separately and can appear on top of either one. The OK button of every dialog ends the
     * process with System.exit(1).
     */
    private void displayLicenseErrorDialog(boolean bNoResponse) {
    	if( CastReceiverServiceBase.licenseCheckErrMsg != null ) {
    		new AlertDialog.Builder(this)
    		.setTitle("Error")
    		.setMessage(CastReceiverServiceBase.licenseCheckErrMsg)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				System.exit(1);
    			}})
   			.show();
    	} else if( CastReceiverServiceBase.apkCheckErrMsg != null ) {
    		new AlertDialog.Builder(this)
    		.setTitle("Error")
    		.setMessage(CastReceiverServiceBase.apkCheckErrMsg)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				System.exit(1);
    			}})
   			.show();
    	}
            
        Log.i(TAG, "licenseCheckResponse="+CastReceiverServiceBase.licenseCheckResponse);	            
        // bNoResponse is true only when this is called from the 120-second timeout posted in
        // checkLicense.
        if( bNoResponse && CastReceiverServiceBase.licenseCheckResponse == -1 ) {
    		new AlertDialog.Builder(this)
    		.setTitle("Error")
    		.setMessage("Cannot perform license check, make sure Play Store is signed in with the correct account")
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				System.exit(1);
    			}})
   			.show();
        }
    }
    
    private void checkLicense() {
    	// Runs only while licenseCheckResponse is -1. Once a callback stores another value, later
    	// onCreate calls in the same process skip the check.
    	if( CastReceiverServiceBase.licenseCheckResponse == -1 ) {
    		progressDialog = ProgressDialog.show(this, "", "Checking license for 2 mins...");
    		
    		// The timeout is 120 × 1000 = 120000 ms. When it fires, it closes any progress dialog
    		// still showing and reports a missing response if the value is still -1.
    		mHandler.postDelayed(new Runnable() {
		        public void run() {
		        	if( progressDialog != null ) {
		        		progressDialog.dismiss();
		            	progressDialog = null;
		        	}
		        	
		        	// check license error
		        	displayLicenseErrorDialog(true);
		        }
		    }, 120 * 1000);
    		
    		// device identifier for the license obfuscator: IMEI and MAC address, or Android ID as fallback
    		StringBuffer buf = new StringBuffer();

    		String imei_number = null;
    		TelephonyManager tManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
    		if( tManager != null ) {
    			imei_number = tManager.getDeviceId();
            
    			if( imei_number != null ) {
                	buf.append(imei_number);
    			}
    		}
    		
    		String mac = null;

    		WifiManager wfManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    		if( wfManager != null ) {
    			WifiInfo wifiInfo = wfManager.getConnectionInfo();
    			if( wifiInfo != null ) {
    				mac = wifiInfo.getMacAddress();
                }
            }

            // Falls back to the eth0 interface when Wi-Fi reports no MAC address, as on wired
            // devices.
            if( mac == null ) {
            	mac = NetUtils.getMACAddress("eth0");
            }

            if( mac != null ) {
            	buf.append(mac);
            }
    		
            // add another UID, for tablet
    		if( buf.length() == 0 ) {
    			String deviceId = Settings.Secure.getString(getContentResolver(), 
                   Settings.Secure.ANDROID_ID);
            
    			if( deviceId != null ) {
                	buf.append(deviceId);
    			}
            }
            
    		// This id, the salt and the package name together key the encryption of the policy's
    		// cached license data. Changing how id is built therefore leaves earlier cached data
    		// unreadable.
    		String id = buf.toString();
    		
    		// Construct the LicenseCheckerCallback. The library calls this when done.
    		mLicenseCheckerCallback = new MyLicenseCheckerCallback();

    		// Construct the LicenseChecker with a policy.
    		mChecker = new LicenseChecker(
		    this, new ServerManagedPolicy(this,
				new AESObfuscator(CastReceiverServiceBase.SALT, getPackageName(), id)),
				CastReceiverServiceBase.BASE64_PUBLIC_KEY);
    		
    		// checkAccess returns at once, and the result arrives later through
    		// MyLicenseCheckerCallback on a licensing thread.
    		doLicenseCheck();
    	}
    }

    @Override
	protected void onResume() {
    	super.onResume();
    	
		// Binds only after the receiver reports that it is initialised. Bind flags of 0 do not
		// create the service, so the connection succeeds only if the service is already running.
		if( !mConnected && CastReceiverServiceBase.mReceiverInited ) {
			Log.d(TAG, "onResume(): binding service...");
			mBound = bindService(mServiceIntent, mConnection, 0);
			Log.d(TAG, "onResume(): binding service exit");
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onPause() {
		// Unbinding here pairs with the bind in onResume. IllegalArgumentException is swallowed
		// for the case where the connection is not registered.
		if( mBound ) {
			Log.d(TAG, "onPause(): unbinding service...");
			try {
				unbindService(mConnection);
			} catch (IllegalArgumentException e) {}
			Log.d(TAG, "onPause(): unbinding service exit");
		}
		// Cleared by hand because onServiceDisconnected is not called for this activity's own
		// unbind, and onResume needs mConnected to be false before it will bind again.
		mConnected = false;
		mBound = false;
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "onStop()");
		
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy()");
		// Repeats the onPause cleanup for a bind that doBindService's thread completed after the
		// activity was paused.
		if( mBound ) {
			Log.d(TAG, "onDestroy(): unbinding service...");
			try {
				unbindService(mConnection);
			} catch (IllegalArgumentException e) {}
			Log.d(TAG, "onDestroy(): unbinding service exit");
		}
		mConnected = false;
		mBound = false;

		super.onDestroy();
	}

	public String packageVersion() {
		// Returns an empty string when the package info cannot be found.
		String version = "";
		try {
		    PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
		    version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return version;
	}
	
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		if (preference.getKey().equals("about")) {
			new AlertDialog.Builder(this)
			.setTitle("About")
			.setIcon(R.mipmap.app_icon)
			.setMessage(Html.fromHtml("CaltaTro Chromecast Receiver<br>version " + packageVersion() + "<br>Copyright (c) 2015<br>Sample Labs Inc."))
            .setPositiveButton("OK", null)
            .setNegativeButton("Website", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
    			    startActivity(myIntent);
    			}})
   			.show();
			return true;
		} else {
			return super.onPreferenceTreeClick(preferenceScreen, preference);
		}
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Cleared first because each invalidateOptionsMenu call runs this method again, and
		// without the clear the items from both menus would pile up.
		menu.clear();
		
		if (mConnected)
			getMenuInflater().inflate(R.menu.settings_service_running, menu);
		else
			getMenuInflater().inflate(R.menu.settings_service_stopped, menu);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		Intent serviceIntent = new Intent(this, MediaShellCastReceiverService.class);
		
		switch (item.getItemId()) {
		case R.id.settings_options_start_service:
			Log.i(TAG, "Starting service...");
			// startService keeps the service alive when it is unbound. The bind itself happens
			// later, on doBindService's waiting thread.
			startService(serviceIntent);
			doBindService();
			break;
		case R.id.settings_options_stop_service:
			Log.i(TAG, "Stopping service...");
			
			stopService(serviceIntent);

			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Id 1 is also the id RecommendationsService uses for its tutorial recommendation, so
			// stopping the service removes that notification as well.
			nm.cancel(1);
	
			// we don't need to wait for all mDNS services to stop
			Thread th = new Thread() {
				public void run() {
					JmDNSImpl.destroyAllServices();
				}
			};
			th.start();
			break;
		case R.id.settings_options_restart_service:
			stopService(serviceIntent);
			
			// we must wait for all mDNS services to stop, on a thread so the screen does not freeze
			Thread restart = new Thread() {
				public void run() {
					JmDNSImpl.destroyAllServices();
					// Started only after destroyAllServices has returned on this thread, so the
					// new service is launched only once the old mDNS services are gone.
					startService(serviceIntent);
					doBindService();
				}
			};
			restart.start();
			
			NotificationManager nm2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			nm2.cancel(1);
			
			// The PendingIntent is built with the same intent, request code and flags each time,
			// so the alarm manager replaces the existing alarm instead of adding a second one.
			schedulePeriodicRecommendationUpdate(this);
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		
		return ret;
	}
	
    /**
     * The background thread polls once a second, up to 60 times, for licenseCheckResponse to
     * become 1. It then polls up to 60 more times for mReceiverInited. Only after that does it
     * schedule recommendations and bind.
     */
    private void doBindService() {
		Thread th = new Thread() {
			@Override
			public void run() {
				mConnected = false;
				
				// wait for 1 min
        		for (int i=0; CastReceiverServiceBase.licenseCheckResponse != 1 && i<60; i++) {
            		// wait, don't burn all the CPU cycles while we wait...
            		try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
        		}	        		     	
				    			
        		// If the license has not been confirmed within about 60 seconds, the thread exits
        		// without binding and without scheduling the alarm.
        		if( CastReceiverServiceBase.licenseCheckResponse == 1 ) {
	        		// wait for 1 min
	        		for (int i=0; !CastReceiverServiceBase.mReceiverInited && i<60; i++) {
	            		// wait, don't burn all the CPU cycles while we wait...
	            		try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
	        		}	        		     	
	    			
    	        	schedulePeriodicRecommendationUpdate(SettingsActivity.this);

					Log.d(TAG, "doBindService(): binding service...");
	        		// Binds even if mReceiverInited is still false after its 60-second wait. In
	        		// that case, flags of 0 leave the connection waiting until the service exists.
	        		boolean r = bindService(mServiceIntent, mConnection, 0);
	        		mBound = r;
	        		Log.d(TAG, "doBindService(): binding service exit, r=" + r);
        		}
			}
        };
        th.start();
    }
    
    public void showTextOnScreen(final String text) {
    	 // Toasts must be shown from the UI thread, and this method is called from the licensing
    	 // callbacks as well.
    	 runOnUiThread(new Runnable() {
    		    @Override
    		    public void run() {
    		        Toast.makeText(SettingsActivity.this, text, Toast.LENGTH_LONG).show();
    		    }
    		});
    }
    
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void schedulePeriodicRecommendationUpdate(Context context) {
    	AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    	// Create a PendingIntent and use it to schedule your update.
    	Intent intent = new Intent(context, RecommendationsService.class);
    	intent.setAction(RecommendationsService.ACTION_RECOMMEND);
    	// Repeats roughly every 12 hours (INTERVAL_HALF_DAY) and wakes the device. Each firing
    	// delivers ACTION_RECOMMEND to RecommendationsService.
    	alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, INITIAL_RECOMMENDATION_DELAY_MILLIS,
    			AlarmManager.INTERVAL_HALF_DAY, PendingIntent.getService(context, 0, intent, 0));
    }
    
    private void doLicenseCheck() {
        // Call the LVL checker. 
        try {
        	// Any exception thrown while starting the check is recorded as the license error, so
        	// the error dialogs report it on the next onCreate.
        	mChecker.checkAccess(mLicenseCheckerCallback);        	
        } catch(Exception e) {
        	CastReceiverServiceBase.licenseCheckErrMsg = "CaltaTro Chromecast Receiver license check failed";
        	Log.e(TAG, CastReceiverServiceBase.licenseCheckErrMsg, e);
        	showTextOnScreen(CastReceiverServiceBase.licenseCheckErrMsg);
        }
    }

    // Records the license check result in CastReceiverServiceBase.
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        /**
         * Storing 1 releases doBindService's wait. Clearing the error message keeps
         * displayLicenseErrorDialog from showing a stale failure.
         */
        public void allow(int reason) {
            Log.i(TAG, "allow(): tid=" + Thread.currentThread().getId());
            
            CastReceiverServiceBase.licenseCheckResponse = 1;
            displayResult("Valid CaltaTro Chromecast Receiver license");
            
    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        	prefs.edit().putBoolean("license_check", true).commit();
        	
        	CastReceiverServiceBase.licenseCheckErrMsg = null;
        }

        public void dontAllow(int reason) {
            Log.i(TAG, "dontAllow(): tid=" + Thread.currentThread().getId());
            
        	// Sets 0, or 2 when the reason is 291. Either value ends both the no-response dialog
        	// and doBindService's bind.
        	CastReceiverServiceBase.licenseCheckResponse = 0;
            displayResult("Invalid CaltaTro Chromecast Receiver license");

            // 291 is Policy.RETRY
            if( reason == 291 ) {
            	CastReceiverServiceBase.licenseCheckResponse = 2;
            }
            CastReceiverServiceBase.licenseCheckErrMsg = "Invalid CaltaTro Cast Receiver license, please purchase the app";
        }

        public void applicationError(int errorCode) {
        	// Setting 0 stops doBindService from binding. The formatted result becomes the message
        	// shown by the error dialog.
        	CastReceiverServiceBase.licenseCheckResponse = 0;
            
            String result = String.format("CaltaTro Cast Receiver license error: %1$s", errorCode);
            displayResult(result);

        	Log.i(TAG, "CaltaTro Cast Receiver license error: errorCode="+errorCode);
        	
        	// -1 means no server response
        	if( CastReceiverServiceBase.licenseCheckResponse == -1 ) {
        		CastReceiverServiceBase.licenseCheckResponse = 3;
        	}
        	
        	CastReceiverServiceBase.licenseCheckErrMsg = result;
        }
    }
    
    /**
     * Shows the toast, then closes the progress dialog through mHandler on the main thread. The
     * null check is repeated inside the Runnable because the timeout may already have closed the
     * dialog.
     */
    private void displayResult(final String result) {
    	showTextOnScreen(result);
    	
        if( progressDialog != null ) {
	    	// Cannot run in the licensing thread
        	mHandler.post(new Runnable() {
				public void run() {
					if( progressDialog != null ) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
			});
        }
    }
}
