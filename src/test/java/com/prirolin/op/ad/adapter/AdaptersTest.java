/*
 * Checks that ad adapters answer false when their unit id or shared ad object is absent, with a
 * MainActivity built without lifecycle calls used only as a context.
 */
package com.prirolin.op.ad.adapter;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.altafen.bubblefairy.MainActivity;
import com.prirolin.op.util.UMengUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	@Test
	public void adaptersWithoutTheirIdsAreNotReady() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).get();
		UMengUtil.sAdmobBannerUnitID = null;
		assertFalse(new AdMobMRectAdapter(activity).isReady());

		// The shared static object is cleared and the ids are blank or empty, so loading,
		// readiness and showing must all answer false.
		ChartBoostAdapter.chartBoost = null;
		ChartBoostAdapter chartboost = new ChartBoostAdapter(activity, " ", "");
		assertFalse(chartboost.loadAd());
		assertFalse(chartboost.isReady());
		assertFalse(chartboost.showAd());
	}
}
