/*
 * Every instance opens the same private preferences file, so a flag stored by FrozenBubble is seen
 * at once by SoundManager's own instance.
 */
package com.altafen.bubblefairy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of settings: "BackgroundMusicState", "GameSoundState" and
 * "UnLockedFlagLevel<n>" for each level n.
 */
public class PreferencesHelper {
	private SharedPreferences mPrefs;

	public PreferencesHelper(Context context) {
		mPrefs = context.getSharedPreferences("bubblefairy", Context.MODE_PRIVATE);
	}

	public void put(String key, boolean value) {
		// apply updates the in-memory values at once and writes them to disk in the background.
		mPrefs.edit().putBoolean(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPrefs.getBoolean(key, defValue);
	}
}
