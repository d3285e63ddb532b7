/*
 * Callers name an effect by its raw resource ID; the constructor maps each ID to the SoundPool's
 * own sound ID so that playSound can look it up.
 */
package com.altafen.bubblefairy;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Loads the game's effects and plays them while "GameSoundState" is on. The state is read at each
 * play, so the menu's Sound box takes effect at once.
 */
public class SoundManager {
	private static final int[] SOUNDS = { R.raw.launch, R.raw.rebound, R.raw.stick,
			R.raw.destroy_group, R.raw.applause, R.raw.lose };
	SoundPool mPool;
	private SparseIntArray mSoundIds = new SparseIntArray();
	private PreferencesHelper mHelper;

	public SoundManager(Context context) {
		mHelper = new PreferencesHelper(context);
		// At most 4 effects sound together; past that SoundPool may stop one of the others.
		mPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int sound : SOUNDS)
			mSoundIds.put(sound, mPool.load(context, sound, 1));
	}

	public void playSound(int sound) {
		// An unset flag counts as on, so effects play until the user turns them off.
		if (mHelper.getBoolean("GameSoundState", true))
			mPool.play(mSoundIds.get(sound), 1, 1, 0, 0, 1);
	}
}
