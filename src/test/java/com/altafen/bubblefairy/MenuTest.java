/*
 * Robolectric tests of the main menu, built on Host, which supplies main() for an activity
 * controller, the music object whose mPlayer is checked, the app context, follow() to reach an
 * activity started by another, and idle(). Each test clicks real views and then checks widgets,
 * stored preferences read through PreferencesHelper, or sound objects. The check boxes write their
 * state to preferences that later activities and sound managers read back, so each test sets or
 * clicks what it depends on.
 */
package com.altafen.bubblefairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends Host {

	@Test
	public void startShowsTheMenuAndPlaysMusic() {
		MainActivity main = main().get();
		assertTrue(main.findViewById(R.id.ib_play).isShown());
		assertTrue(main.findViewById(R.id.ib_quit).isShown());
		assertTrue(((CheckBox) main.findViewById(R.id.cb_m)).isChecked());
		assertTrue(((CheckBox) main.findViewById(R.id.cb_s)).isChecked());
		assertTrue(music.mPlayer.isPlaying());
		assertTrue(music.mPlayer.isLooping());
	}

	@Test
	public void musicBoxPausesResumesAndIsKept() {
		ActivityController<MainActivity> controller = main();
		CheckBox cbM = controller.get().findViewById(R.id.cb_m);
		PreferencesHelper helper = new PreferencesHelper(app);
		cbM.performClick();
		assertFalse(music.mPlayer.isPlaying());
		// The opposite default makes this check read the stored value: an unset key would give
		// true and fail.
		assertFalse(helper.getBoolean("BackgroundMusicState", true));
		cbM.performClick();
		assertTrue(music.mPlayer.isPlaying());
		assertTrue(helper.getBoolean("BackgroundMusicState", false));

		// A third click leaves music off before the activity is torn down, so the fresh activity
		// can only show an unchecked box and silence by restoring the stored preference.
		cbM.performClick();
		controller.pause().stop().destroy();
		MainActivity again = main().get();
		assertFalse(((CheckBox) again.findViewById(R.id.cb_m)).isChecked());
		assertFalse(music.mPlayer.isPlaying());
	}

	@Test
	public void soundBoxSilencesTheGameEffects() {
		CheckBox cbS = main().get().findViewById(R.id.cb_s);
		// This manager is built before the click yet goes silent after it, so the setting reaches
		// managers that already exist.
		SoundManager sounds = new SoundManager(app);
		cbS.performClick();
		// Default true again, so false can only come from the stored value.
		assertFalse(new PreferencesHelper(app).getBoolean("GameSoundState", true));
		sounds.playSound(R.raw.stick);
		assertFalse(shadowOf(sounds.mPool).wasResourcePlayed(R.raw.stick));
		cbS.performClick();
		sounds.playSound(R.raw.stick);
		assertTrue(shadowOf(sounds.mPool).wasResourcePlayed(R.raw.stick));
	}

	@Test
	public void levelGridShowsLocksAndStartsUnlockedLevels() {
		// Keys count levels from 1 and grid positions from 0: this unlocks level 300, which is
		// position 299 with label "300".
		new PreferencesHelper(app).put("UnLockedFlagLevel300", true);
		MainActivity main = main().get();
		main.findViewById(R.id.ib_play).performClick();
		NodeActivity node = follow(main, NodeActivity.class);
		GridView grid = node.findViewById(R.id.gv_levels);
		assertEquals(670, grid.getCount());
		// This checks that the unlocked cell is in view, not just present among the 670 items.
		assertTrue(grid.getFirstVisiblePosition() <= 299 && 299 <= grid.getLastVisiblePosition());
		assertEquals("1", seq(grid, 0).getText().toString());
		assertEquals("300", seq(grid, 299).getText().toString());
		// Level 299 was never unlocked, so its number label is hidden.
		assertEquals(View.GONE, seq(grid, 298).getVisibility());

		// A locked cell starts nothing; the unlocked one starts FrozenBubble with its zero-based
		// position 299 as the "node" extra, where -1 would mean the extra is missing.
		grid.performItemClick(null, 298, 298);
		assertNull(shadowOf(node).getNextStartedActivity());
		grid.performItemClick(null, 299, 299);
		assertEquals(299, follow(node, FrozenBubble.class).getIntent().getIntExtra("node", -1));
	}

	/**
	 * Builds a fresh cell from the adapter instead of reading laid-out children, so any position
	 * works whether or not it is on screen.
	 */
	private static TextView seq(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_seq);
	}

	@Test
	public void quitAndBackAskBeforeLeaving() {
		MainActivity main = main().get();
		main.findViewById(R.id.ib_quit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// idle() comes before the checks so that work queued by the button click has run.
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// Back opens a new confirm dialog, so the latest one is fetched again, and its positive
		// button finishes the activity.
		main.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}
}
