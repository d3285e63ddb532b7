/*
 * Checks the ad layer through the real screens: that config values land in UMengUtil, that the
 * pause count decides when an interstitial shows, that the banner follows its config switch, and
 * that the game runs without an OpMain. Each test writes its own config with Host.config before
 * building the activities.
 */
package com.altafen.bubblefairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.prirolin.op.util.UMengUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

public class AdsTest extends Host {
	/**
	 * Each network's IDs are joined by '*': the first test expects admob's to become the banner
	 * and interstitial unit IDs, and cb's to become the Chartboost app ID and signature.
	 */
	private static final String IDS = "\"myid\":\"admob=banner-1*inter-1;cb=app-1*sig-1\"";

	@Test
	public void onlineConfigReachesUMengUtil() throws IOException {
		config("{" + IDS + ",\"node\":\"win=4;faile=5;pause=6;launch=1\",\"banner\":\"admob=1\","
				+ "\"popup\":\"rate=3\",\"share_title\":\"Title\",\"share_text\":\"Text\"}");
		main();
		assertEquals(4, UMengUtil.NODE_WIN);
		assertEquals(5, UMengUtil.NODE_FAILE);
		assertEquals(6, UMengUtil.NODE_PAUSE);
		assertEquals(1, UMengUtil.NODE_LAUNCH);
		assertEquals("banner-1", UMengUtil.sAdmobBannerUnitID);
		assertEquals("inter-1", UMengUtil.sAdmobInterstitialUnitID);
		assertEquals("app-1", UMengUtil.sChartboostAppID);
		assertEquals("sig-1", UMengUtil.sChartboostAppSignature);
		assertTrue(UMengUtil.sIsAdmobBannerShow);
		assertEquals(3, UMengUtil.getPopupCount("rate"));
		assertEquals("Title", UMengUtil.sShareTitle);
		assertEquals("Text", UMengUtil.sShareText);
	}

	@Test
	public void everySecondPauseShowsAnInterstitial() throws IOException {
		// With pause=2, the first pause panel brings no interstitial and the second one does.
		config("{" + IDS + ",\"node\":\"pause=2\"}");
		View pause = openLevel1().findViewById(R.id.ib_pause);
		pause.performClick();
		assertEquals(0, interstitials());
		// Resume closes the pause panel, so that the second pause can open a new one.
		ShadowDialog.getLatestDialog().findViewById(R.id.ib_next).performClick();
		pause.performClick();
		assertEquals(1, interstitials());
	}

	private static int interstitials() {
		// Only AlertDialogs that are showing count; the game's own panels are plain Dialogs, so
		// they are never counted.
		int shown = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && dialog.isShowing())
				shown++;
		return shown;
	}

	@Test
	public void theBannerShowsOnTheGridWhenTheConfigTurnsItOn() throws IOException {
		config("{" + IDS + ",\"banner\":\"admob=1\"}");
		View banner = banner();
		assertTrue(banner instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// These are the layout params given in newAdmobBanner, so their rules tell where the
		// banner sits.
		assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.CENTER_IN_PARENT] != 0);

		config("{" + IDS + ",\"banner\":\"admob=0\"}");
		// With admob=0 the grid screen gets no overlay, so banner() returns null.
		assertNull(banner());
	}

	@Test
	public void screensRestoredWithoutTheMenuStillRun() {
		MainActivity.opMain = null;
		Robolectric.buildActivity(NodeActivity.class).setup();
		// Calls gameOver directly, as a lost shot would; the panel must still show although opMain
		// is null.
		Robolectric.buildActivity(FrozenBubble.class).setup().get().gameOver(false);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	private static View banner() {
		MainActivity main = main().get();
		main.findViewById(R.id.ib_play).performClick();
		ViewGroup content = follow(main, NodeActivity.class).findViewById(android.R.id.content);
		// Child 0 is the screen's own layout; an overlay from newAdmobBanner is child 1, with the
		// banner inside it.
		return content.getChildCount() > 1 ? ((ViewGroup) content.getChildAt(1)).getChildAt(0) : null;
	}
}
