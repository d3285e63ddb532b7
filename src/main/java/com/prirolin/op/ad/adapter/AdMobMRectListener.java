/*
 * Implements the com.google.ads AdListener interface, which has one callback per ad event: an ad
 * received, a request failed with its error code, a full-screen ad presented or dismissed, and the
 * user leaving the application.
 */
package com.prirolin.op.ad.adapter;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Listener for the medium rectangle view. Every callback is empty, so load results, failures and
 * clicks cause no action.
 */
final class AdMobMRectListener implements AdListener{
	
	private AdMobMRectAdapter adapter;
	
	AdMobMRectListener(AdMobMRectAdapter adapter){
	}
	
    @Override
    public void onReceiveAd(Ad ad) {
    }
	 
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }
    
    @Override
    public void onDismissScreen(Ad ad) {
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }
    
    @Override
    public void onPresentScreen(Ad ad) {
    }
}
