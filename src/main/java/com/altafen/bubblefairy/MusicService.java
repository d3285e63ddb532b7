/*
 * Keeps one looping MediaPlayer for the background music while the service lives. Clients bind
 * through ServiceBinder to reach the instance and call pauseMusic and resumeMusic. Both check the
 * player's state first, so a repeated call changes nothing, and both do nothing once onDestroy has
 * released the player.
 */
package com.altafen.bubblefairy;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Plays the background music in a loop. Binding only prepares the player; starting the service
 * or resumeMusic plays it.
 */
public class MusicService extends Service {
	private final IBinder mBinder = new ServiceBinder();
	MediaPlayer mPlayer;

	public class ServiceBinder extends Binder {
		public MusicService getService() {
			return MusicService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// MediaPlayer.create returns null when the resource cannot be prepared, so every later use
		// checks mPlayer.
		mPlayer = MediaPlayer.create(this, R.raw.bg_m);
		if (mPlayer != null)
			mPlayer.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		resumeMusic();
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	public void pauseMusic() {
		if (mPlayer != null && mPlayer.isPlaying())
			mPlayer.pause();
	}

	public void resumeMusic() {
		if (mPlayer != null && !mPlayer.isPlaying())
			mPlayer.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
