/*
 * Reacts to events from one AdMob interstitial by reloading the interstitial each time its screen
 * is dismissed, using the request stored on the owning AdMobInterstitialAdapter; all other
 * callbacks do nothing.
 */
package com.prirolin.op.ad.adapter;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

final class AdMobInterstitialListener implements AdListener{
	
	/**
	 * Set only by the constructor; onDismissScreen reads this adapter's interstitial and
	 * interstitialRequest fields directly, so both must be set before a dismissal arrives.
	 */
	private AdMobInterstitialAdapter interstitialAdapter;
	
	AdMobInterstitialListener(AdMobInterstitialAdapter interstitial){
		this.interstitialAdapter = interstitial;
	}
	
    @Override
    public void onReceiveAd(Ad ad) {
    }
	 
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }
    
    @Override
    public void onDismissScreen(Ad ad) {
      // request the next interstitial as soon as the current one is closed
      interstitialAdapter.interstitial.loadAd(interstitialAdapter.interstitialRequest);
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }
    
    @Override
    public void onPresentScreen(Ad ad) {
    }
}
