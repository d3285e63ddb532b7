/*
 * Connects the Chartboost SDK to the AdAdapter interface and to the activity lifecycle. The SDK
 * instance lives in a static field that ChartBoostListener reads through getChartBoost. Only init
 * sets that field, and init does nothing unless both the app ID and the signature are non-empty.
 * Every method checks the field for null first, so without valid credentials they all do nothing,
 * and isReady and onBackPressed return false. onStart, onStop and onDestroy pass the held activity
 * to the SDK and must be called from the matching activity callbacks.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.prirolin.op.OpMain;
import com.prirolin.op.ad.AdAdapter;

public final class ChartBoostAdapter implements AdAdapter {
	private static final String TAG = "ChartBoostAdapter";
    /**
     * Built during field initialization, before the constructor calls init, so it already exists
     * when it is passed to onCreate.
     */
    private ChartboostDelegate delegate = new ChartBoostListener(this);
    private Activity mActivity;
    static Chartboost chartBoost;
  
    public ChartBoostAdapter(Activity activity, String chartboostAppID, String chartboostAppSignature){
      mActivity = activity;
      init(chartboostAppID, chartboostAppSignature);
    }
    
    public static Chartboost getChartBoost(){
    	return chartBoost;
    }
    
    private Activity getActivity(){
    	return mActivity;
    }
    
    public static boolean onBackPressed(){
    	// Returns false when no SDK instance exists; otherwise returns the SDK's own answer.
    	return chartBoost == null? false : chartBoost.onBackPressed();
    }

	private static void showInterstitial(String location){
		// A null location shows the default interstitial; any other value shows that named
		// location.
		if (chartBoost == null) return;
		OpMain.sCancelInterstitial = false;
		if (null == location)
			chartBoost.showInterstitial(); 
		else 
			chartBoost.showInterstitial(location);
	}
    
    public static void showMoreApps(){
    	if (null != chartBoost) chartBoost.showMoreApps();
    }

	/**
	 * loadAd, showAd and isReady do nothing and report not ready until init creates the shared
	 * instance. loadAd and showAd always return false.
	 */
	@Override
	public boolean loadAd() {
		if (chartBoost != null) chartBoost.cacheInterstitial();
		return false;
	}

	@Override
	public boolean showAd() {
		if (chartBoost == null) return false;
		// Clears the flag that the listener's shouldDisplayInterstitial checks, so this show is
		// allowed to display.
		OpMain.sCancelInterstitial = false;
		chartBoost.showInterstitial(); 
		return false;
	}

	@Override
	public boolean isReady() {
		return chartBoost != null && chartBoost.hasCachedInterstitial();
	}
  
	public void init(final String chartboostAppID, final String chartboostAppSignature){
		// The app ID must contain a non-blank character, while the signature only has to be
		// non-empty.
		if (null != chartboostAppID && !chartboostAppID.trim().equals("") &&
			null != chartboostAppSignature && !chartboostAppSignature.equals("")) {
			// The SDK hands out a shared instance, so a second adapter calls onCreate on the same
			// object with its own activity and delegate.
			chartBoost = Chartboost.sharedChartboost();
			chartBoost.onCreate(mActivity, chartboostAppID, chartboostAppSignature, delegate);
		}
	}
  
    public void onDestroy() {
      if (chartBoost != null) chartBoost.onDestroy(mActivity);
    }
    
    public void onStart() {
    	if (null != chartBoost) {
    		// A session is started on every onStart, after the activity is registered.
    		chartBoost.onStart(mActivity);
    		chartBoost.startSession();
    	}
    }
    
    public void onStop() {
    	if (null != chartBoost) chartBoost.onStop(mActivity);
    }   
}
