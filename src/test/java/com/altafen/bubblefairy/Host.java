/*
 * Base of the Robolectric tests. Before each test it restores the config property, creates
 * MusicService and lets bindService hand it to callers at once. Its helpers start activities the
 * way the app does: openLevel1 goes from the menu to the level grid to the game, each time
 * following the started intent, so tests run the screens a user reaches.
 */
package com.altafen.bubblefairy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The host's part, which Android does and Robolectric leaves to the caller: MusicService created
 * and bound, a touch screen, the music known to the media player, and the online config that the
 * Umeng stand-in reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	/** The online config given on the command line, if any; a test's own config replaces it. */
	private static final String GIVEN_CONFIG = System.getProperty("umeng.config");
	Application app;
	MusicService music;
	NodeActivity grid;

	@Before
	public void host() {
		// config() changes this system property, so it is reset before each test to keep one
		// test's config out of the next.
		if (GIVEN_CONFIG == null)
			System.clearProperty("umeng.config");
		else
			System.setProperty("umeng.config", GIVEN_CONFIG);
		app = RuntimeEnvironment.getApplication();
		// a phone's screen is in touch mode
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// Gives every data source media info, so that MediaPlayer.create in MusicService returns a
		// player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		// create() runs onCreate, which prepares the looping player.
		music = Robolectric.buildService(MusicService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MusicService.class), music.onBind(null));
		// Makes bindService call onServiceConnected at once with music's binder, instead of
		// leaving the connection pending.
		shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
	}

	/** Gives the Umeng stand-in a config file that holds json. */
	public static void config(String json) throws IOException {
		// A fresh temporary file on each call, deleted when the JVM exits.
		File file = File.createTempFile("umeng", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("umeng.config", file.getPath());
	}

	static ActivityController<MainActivity> main() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Starts the activity that from asked for, as Android does. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Fails unless from started type, then builds it with that very intent so its extras, such
		// as "node", arrive.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens level 1 from the level grid, as a user does. */
	FrozenBubble openLevel1() {
		MainActivity main = main().get();
		main.findViewById(R.id.ib_play).performClick();
		grid = follow(main, NodeActivity.class);
		((GridView) grid.findViewById(R.id.gv_levels)).performItemClick(null, 0, 0);
		// Item 0 is node 0, so the game plays level 1.
		return follow(grid, FrozenBubble.class);
	}

	static void idle() {
		// Runs what is already posted to the main looper, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
