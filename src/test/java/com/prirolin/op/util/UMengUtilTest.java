/*
 * Tests how ad and game parameters come from Umeng's online config: ConfigHelper picks a value out
 * of a "key=value;key=value" string, and the UMengUtil loaders read each param kept by
 * MobclickAgent into static fields. The load helper feeds a JSON config through Host.config and
 * updateOnlineConfig and then runs every loader. The tests seed the static fields first, because
 * the loaders write into fields that outlive a single load.
 */
package com.prirolin.op.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.altafen.bubblefairy.Host;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class UMengUtilTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void configHelperFindsAValueByItsKey() {
		// Worked case: "cb" matches "cb=b*c" and gives "b*c", while an absent key, an empty value
		// or an empty config all give "".
		assertEquals("b*c", ConfigHelper.getString("cb", "admob=a*z;cb=b*c"));
		assertEquals("", ConfigHelper.getString("win", "admob=a*z;cb=b*c"));
		assertEquals("", ConfigHelper.getString("admob", "admob=;cb=b"));
		assertEquals("", ConfigHelper.getString("admob", ""));
	}

	/** Loads every param from a config that holds json. */
	private void load(String json) throws IOException {
		Host.config(json);
		// With the listener cleared, the update only stores the params and no posted callback acts
		// on them before the loaders run.
		MobclickAgent.setOnlineConfigureListener(null);
		MobclickAgent.updateOnlineConfig(context);
		UMengUtil.loadNodeConfig(context);
		UMengUtil.loadBannerConfig(context);
		UMengUtil.loadPopupConfig(context);
		UMengUtil.loadMyIdConfig(context);
		UMengUtil.loadShareConfig(context);
	}

	@Test
	public void loadersKeepOldValuesForMissingEmptyOrBadEntries() throws IOException {
		// Seeded values that missing, empty or non-numeric entries must leave alone.
		UMengUtil.NODE_WIN = 3;
		UMengUtil.NODE_FAILE = 3;
		UMengUtil.sAdmobBannerUnitID = "old";
		UMengUtil.sShareTitle = "kept";
		UMengUtil.sIsAdmobBannerShow = true;
		load("{\"node\":\"win=x;faile=;pause=7\",\"banner\":\"admob=x\",\"popup\":\"rate=x;more;share=2\","
				+ "\"myid\":\"admob=only\",\"share_title\":\"\"}");
		assertEquals(3, UMengUtil.NODE_WIN);
		assertEquals(3, UMengUtil.NODE_FAILE);
		assertEquals(7, UMengUtil.NODE_PAUSE);
		// Unlike the node counts, the banner flag does not keep its old value: "admob=x" is not a
		// number, yet it turns the banner off.
		assertFalse(UMengUtil.sIsAdmobBannerShow);
		assertEquals(0, UMengUtil.getPopupCount("rate"));
		assertEquals(2, UMengUtil.getPopupCount("share"));
		assertEquals(0, UMengUtil.getPopupCount("missing"));
		assertEquals("old", UMengUtil.sAdmobBannerUnitID);
		assertEquals("kept", UMengUtil.sShareTitle);

		UMengUtil.sIsAdmobBannerShow = true;
		// Each update drops all earlier params, so "node" and "popup" are now missing: NODE_PAUSE
		// keeps 7, the banner flag stays true without an admob entry, and the popup counts fall
		// back to 0.
		load("{\"banner\":\"other=0\"}");
		assertEquals(7, UMengUtil.NODE_PAUSE);
		assertTrue(UMengUtil.sIsAdmobBannerShow);
		assertEquals(0, UMengUtil.getPopupCount("share"));
	}
}
