/*
 * Wraps one interstitial from the com.google.ads SDK. loadAd requests it with the stored request,
 * isReady reports whether it has arrived, and showAd shows it only then. Without a unit ID every
 * call does nothing and isReady stays false.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.prirolin.op.ad.AdAdapter;
import com.prirolin.op.util.UMengUtil;

public class AdMobInterstitialAdapter implements AdAdapter {
	private static final String TAG = "AdMobInterstitialAdapter";
	InterstitialAd interstitial;
	AdRequest interstitialRequest;

	/**
	 * The unit ID comes from online config and is null until it is loaded, so no interstitial is
	 * made before then.
	 */
	public AdMobInterstitialAdapter(Activity activity) {
		interstitialRequest = new AdRequest();
		if (UMengUtil.sAdmobInterstitialUnitID != null) {
			interstitial = new InterstitialAd(activity, UMengUtil.sAdmobInterstitialUnitID);
			interstitial.setAdListener(new AdMobInterstitialListener(this));
		}
	}

	@Override
	public final boolean loadAd() {
		if (interstitial != null) {
			interstitial.loadAd(interstitialRequest);
			return false;
		}
		// The result is false once a load was requested, and true only when there is no
		// interstitial.
		return true;
	}

	@Override
	public final boolean showAd() {
		if (isReady())
			interstitial.show();
		// Always false, whether or not an ad was shown.
		return false;
	}

	@Override
	public final boolean isReady() {
		return interstitial != null && interstitial.isReady();
	}
}
