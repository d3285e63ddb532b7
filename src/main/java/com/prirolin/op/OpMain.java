/*
 * Ties the ad networks to the host activity. The constructor registers itself as the shared
 * instance, calls UMengUtil.updateConfig and builds both interstitial adapters from the IDs
 * UMengUtil then holds. The game calls showInterstitial at its pause and end panels. The activity
 * forwards its lifecycle and back press here, and newAdmobBanner lays a banner over the activity's
 * content.
 */
package com.prirolin.op;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirolin.op.ad.AdAdapter;
import com.prirolin.op.ad.adapter.AdMobInterstitialAdapter;
import com.prirolin.op.ad.adapter.AdMobMRectAdapter;
import com.prirolin.op.ad.adapter.ChartBoostAdapter;
import com.prirolin.op.util.UMengUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * The centre of the ad layer: loads the online config, keeps the interstitial adapters, places the
 * banner and handles the back press.
 */
public class OpMain {
	/** Set where a late interstitial must not show; cleared right before each show. */
	public static boolean sCancelInterstitial = false;
	/**
	 * The last instance constructed, which getOpMain returns.
	 */
	private static OpMain sOpMain;
	/**
	 * Replaced by every resetAllState call, so the exit dialog finishes the latest activity.
	 */
	private Activity mActivity;
	private ChartBoostAdapter mChartBoost;
	private AdMobInterstitialAdapter mAdMobInterstitial;
	private InterstitialShowLogic mShowLogic;
	/**
	 * Default banner placement: bottom of the screen, centred horizontally.
	 */
	private int mBannerRule = RelativeLayout.ALIGN_PARENT_BOTTOM, mBannerRule2 = RelativeLayout.CENTER_HORIZONTAL;

	/**
	 * Says whether an interstitial is due at a point of the game.
	 */
	public interface InterstitialShowLogic {
		boolean isShowTime(String point);
	}

	public OpMain(Activity activity) {
		sOpMain = this;
		mActivity = activity;
		UMengUtil.updateConfig(activity, true);
		// Both adapters are built here, so onStart, onStop and onDestroy always find mChartBoost
		// set.
		resetAllState(activity, true, true);
	}

	public static OpMain getOpMain() {
		return sOpMain;
	}

	/**
	 * The two RelativeLayout rules that place the banner.
	 */
	public void setBannerPos(int rule, int rule2) {
		mBannerRule = rule;
		mBannerRule2 = rule2;
	}

	public void setInterstitialShowLogic(InterstitialShowLogic logic) {
		mShowLogic = logic;
	}

	/**
	 * Rebuilds the chosen interstitial adapters from the current online-config IDs. Chartboost's
	 * adapter does nothing until it has its SDK object.
	 */
	public void resetAllState(Activity activity, boolean chartboost, boolean admob) {
		mActivity = activity;
		if (chartboost) {
			// The IDs are read at call time, so an adapter built before the config has them holds
			// no IDs until this runs again.
			mChartBoost = new ChartBoostAdapter(activity, UMengUtil.sChartboostAppID,
					UMengUtil.sChartboostAppSignature);
			mChartBoost.loadAd();
		}
		if (admob) {
			mAdMobInterstitial = new AdMobInterstitialAdapter(activity);
			mAdMobInterstitial.loadAd();
		}
	}

	/**
	 * At a point of the game ("pause", "win", "faile"), shows an interstitial through the first
	 * ready adapter when the show logic says it is time.
	 */
	public void showInterstitial(String point) {
		if (mShowLogic == null || !mShowLogic.isShowTime(point))
			return;
		// Chartboost is tried before AdMob, and at most one ad shows per point.
		for (AdAdapter adapter : new AdAdapter[] { mChartBoost, mAdMobInterstitial }) {
			if (adapter.isReady()) {
				adapter.showAd();
				return;
			}
		}
	}

	/**
	 * Adds the medium-rectangle banner over the activity's content when the online config turns it
	 * on.
	 */
	public void newAdmobBanner(Activity activity) {
		if (!UMengUtil.sIsAdmobBannerShow)
			return;
		AdMobMRectAdapter banner = new AdMobMRectAdapter(activity);
		// A null adView means the adapter made no view, so nothing is added.
		if (banner.adView == null)
			return;
		RelativeLayout layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Rules from setBannerPos affect only banners created after that call.
		params.addRule(mBannerRule);
		params.addRule(mBannerRule2);
		layout.addView(banner.adView, params);
		// addContentView puts the full-screen layout on top of the existing content, as a further
		// child of the content frame.
		activity.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Returns true when Chartboost took the back press; otherwise shows the exit dialog and also
	 * returns true.
	 */
	public boolean onBackPressed() {
		if (ChartBoostAdapter.onBackPressed())
			return true;
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE)
					mActivity.finish();
				else if (which == DialogInterface.BUTTON_NEUTRAL)
					ChartBoostAdapter.showMoreApps();
			}
		};
		// Quit finishes the activity, More opens Chartboost's more-apps screen, and Cancel only
		// closes the dialog.
		new AlertDialog.Builder(mActivity).setMessage("Quit the game?")
				.setPositiveButton("Quit", listener).setNeutralButton("More", listener)
				.setNegativeButton("Cancel", listener).show();
		// Always true, so the activity's default back handling never runs.
		return true;
	}

	public void onStart() {
		mChartBoost.onStart();
	}

	public void onStop() {
		sCancelInterstitial = true;
		mChartBoost.onStop();
	}

	public void onDestroy() {
		mChartBoost.onDestroy();
	}

	public void onResume() {
		// Umeng's session statistics rely on onResume and onPause being called in pairs for each
		// activity.
		MobclickAgent.onResume(mActivity);
	}

	public void onPause() {
		MobclickAgent.onPause(mActivity);
	}
}
