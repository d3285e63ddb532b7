// Stand-in for the Chartboost SDK (com.chartboost.sdk, an ad service that cannot be had here): ads
// cache at once when the delegate allows the request and show, when it allows the display, as a
// plain placeholder dialog whose closing is reported as a dismissal.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String DEFAULT = "Default";
	private static Chartboost sChartboost;
	private Activity mActivity;
	private ChartboostDelegate mDelegate;
	private Set<String> mCached = new HashSet<String>();
	private boolean mMoreAppsCached;
	private Dialog mShown;

	public static Chartboost sharedChartboost() {
		if (sChartboost == null)
			sChartboost = new Chartboost();
		return sChartboost;
	}

	/** Starts afresh in a new activity: nothing is cached or shown there yet. */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		mActivity = activity;
		mDelegate = delegate;
		mCached.clear();
		mShown = null;
	}

	public void onStart(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Does nothing here, while the real SDK opens a session with the Chartboost service.
	 */
	public void startSession() {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	/** A shown ad takes the back press and closes. */
	public boolean onBackPressed() {
		if (mShown == null)
			return false;
		mShown.dismiss();
		return true;
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT);
	}

	public void cacheInterstitial(String location) {
		if (mDelegate.shouldRequestInterstitial(location)) {
			mCached.add(location);
			mDelegate.didCacheInterstitial(location);
		}
	}

	public boolean hasCachedInterstitial() {
		return mCached.contains(DEFAULT);
	}

	public void showInterstitial() {
		showInterstitial(DEFAULT);
	}

	public void showInterstitial(final String location) {
		if (!mCached.contains(location) || !mDelegate.shouldDisplayInterstitial(location))
			return;
		mCached.remove(location);
		show("Chartboost interstitial", new Runnable() {
			@Override
			public void run() {
				mDelegate.didDismissInterstitial(location);
				mDelegate.didCloseInterstitial(location);
			}
		});
		mDelegate.didShowInterstitial(location);
	}

	public void cacheMoreApps() {
		if (mDelegate.shouldRequestMoreApps()) {
			mMoreAppsCached = true;
			mDelegate.didCacheMoreApps();
		}
	}

	public boolean hasCachedMoreApps() {
		return mMoreAppsCached;
	}

	public void showMoreApps() {
		if (!mDelegate.shouldDisplayMoreApps())
			return;
		mMoreAppsCached = false;
		show("More apps", new Runnable() {
			@Override
			public void run() {
				mDelegate.didDismissMoreApps();
				mDelegate.didCloseMoreApps();
			}
		});
		mDelegate.didShowMoreApps();
	}

	private void show(String title, final Runnable onDismiss) {
		mShown = new AlertDialog.Builder(mActivity).setTitle(title).setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						mShown = null;
						onDismiss.run();
					}
				}).show();
	}
}
