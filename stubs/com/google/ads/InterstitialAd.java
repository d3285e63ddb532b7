// Stand-in for the AdMob SDK (com.google.ads): an interstitial that loads at once and shows as a
// plain placeholder dialog; closing it reports onDismissScreen.
package com.google.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class InterstitialAd implements Ad {
	private Activity mActivity;
	private AdListener mListener;
	private boolean mReady;

	/**
	 * adUnitId is ignored here, while AdMob requests interstitials for that unit.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
		mActivity = activity;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mReady = true;
		if (mListener != null)
			mListener.onReceiveAd(this);
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		mReady = false;
		new AlertDialog.Builder(mActivity).setTitle("AdMob interstitial")
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (mListener != null)
							mListener.onDismissScreen(InterstitialAd.this);
					}
				}).show();
		if (mListener != null)
			mListener.onPresentScreen(this);
	}
}
