/*
 * Wraps one AdMob view of the IAB medium-rectangle size behind the AdAdapter interface. The
 * activity constructor builds a single reusable request and a listener, then calls reset. reset
 * creates the view only when UMengUtil already holds a banner unit ID, and starts loading it at
 * once. Until that ID exists the view stays null, loadAd does nothing and returns true, isReady
 * reports false, and a later reset retries creation.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.prirolin.op.ad.AdAdapter;
import com.prirolin.op.util.UMengUtil;

public class AdMobMRectAdapter implements AdAdapter {
	private static final String TAG = "AdMobMRectAdapter";
	public AdView adView;
	private AdRequest adRequest;
	private AdListener adListener;
	private Activity mActivity;	
	
	/**
	 * Leaves every field null, so loadAd returns true and isReady returns false until a view is
	 * created.
	 */
	public AdMobMRectAdapter() {
	}
	
	public AdMobMRectAdapter (Activity activity){
		adView = null;
		adRequest = new AdRequest();
		adListener = new AdMobMRectListener(this);
		mActivity = activity;
		reset();
	}
	
	@Override
	public final boolean loadAd() {
		// Returns false after starting a load on an existing view and true when there is no view;
		// every load reuses the same adRequest.
		if (adView != null) {
			adView.loadAd(adRequest);
			return false;
		}	
		return true;
	}

	@Override
	public final boolean showAd() {
		return false;
	}
	
	public final void createAdView(){
		if (UMengUtil.sAdmobBannerUnitID!=null) {
			// Takes its unit ID from the online banner setting, so this rectangle shares the
			// banner's ID.
			adView = new AdView(mActivity, AdSize.IAB_MRECT, UMengUtil.sAdmobBannerUnitID);
			adView.setAdListener(adListener);
		}
	}

	@Override
	public final boolean isReady() {
		// Not ready without a created view, because adView is null until a banner unit ID is set.
		return adView != null && adView.isReady();
	}
	
	public final void onDestroy() {
		if (adView != null)
			adView.destroy();
	}
	
	public final void reset(){
      // Does nothing once a view exists, so repeated resets never reload it; while the ID is
      // missing, each reset tries creation again.
      if (adView == null) {   	  
    	  createAdView();
    	  if(adView != null){
    	    loadAd();
    	  }
      } 		
	}	
}
