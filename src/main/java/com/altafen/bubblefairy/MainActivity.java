/*
 * Runs the start screen. It goes fullscreen, wires the play and quit buttons, and wires two
 * checkboxes that save the music and sound choices in preferences. It also binds to MusicService
 * and creates the static opMain, which NodeActivity reads as well. Music follows the lifecycle:
 * onResume restores the checkboxes and resumes or starts the service, onPause pauses it, and
 * onDestroy unbinds. Each lifecycle callback also forwards to opMain, so opMain must be built in
 * onCreate before onStart runs.
 */
package com.altafen.bubblefairy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.prirolin.op.OpMain;
import com.prirolin.op.util.UMengUtil;

public class MainActivity extends Activity {
	private MusicService mServ;
	private boolean mIsBound = false;
	private PreferencesHelper mHelper;
	private ImageButton ibPlay, ibQuit;
	private CheckBox cbM, cbS;
	public static OpMain opMain;
	SoundManager mSoundManager;

	/**
	 * mServ is set only when the bind completes and is null until then, so every use of mServ is
	 * null-checked. The cast requires MusicService to return its ServiceBinder.
	 */
	private ServiceConnection Scon = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder binder) {
			System.out.println("on service connected music");
			mServ = ((MusicService.ServiceBinder) binder).getService();
			mIsBound = true;
		}

		public void onServiceDisconnected(ComponentName name) {
			mServ = null;
			mIsBound = false;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mSoundManager = new SoundManager(MainActivity.this);

		setContentView(R.layout.main);
		mHelper = new PreferencesHelper(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ibPlay = findViewById(R.id.ib_play);
		ibPlay.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, NodeActivity.class);
				startActivity(i);
			}
		});

		ibQuit = findViewById(R.id.ib_quit);
		ibQuit.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The quit button hands the back action to opMain and ignores the result, unlike
				// onBackPressed below, which falls back to the default back behaviour.
				opMain.onBackPressed();
			}
		});
		
		cbM = findViewById(R.id.cb_m);
		cbM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Unchecking pauses the service only if it is connected; in either case the choice
				// is saved under BackgroundMusicState, which playMusic and NodeActivity read.
				if(isChecked){
					if(mServ != null){
						mServ.resumeMusic();
					}
				}else{
					if(mServ != null){
						mServ.pauseMusic();
					}
				}
				
				mHelper.put("BackgroundMusicState", isChecked);
			}
		});
		
		cbS = findViewById(R.id.cb_s);
		cbS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mHelper.put("GameSoundState", isChecked);
			}
		});
		
		doBindService();
		
		opMain = new OpMain(this);
		opMain.setBannerPos(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_IN_PARENT);
		opMain.setInterstitialShowLogic(new OpMain.InterstitialShowLogic() {
			// Each interstitial point has its own call counter, and isShowTime returns true on
			// every N-th call for that point, where N is that point's constant in UMengUtil. Any
			// other point string always returns false.
			int pause = 0, win = 0, faile = 0;

			@Override
			public boolean isShowTime(String point) {
				// Show an interstitial only every N-th time per location
				boolean flag = false;
				if ("pause".equals(point)) {
					pause++;
					if (0 == pause % UMengUtil.NODE_PAUSE)
						flag = true;
				} else if ("win".equals(point)) {
					win++;
					if (0 == win % UMengUtil.NODE_WIN)
						flag = true;
				} else if ("faile".equals(point)) {
					faile++;
					if (0 == faile % UMengUtil.NODE_FAILE)
						flag = true;
				}
				return flag;
			}
		});
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		playMusic();
		opMain.onResume();
	}

	private void playMusic() {
		// setChecked fires the listeners above when the state changes, which saves the same value
		// back. Both preferences default to true on first run.
		cbM.setChecked(mHelper.getBoolean(
				"BackgroundMusicState", true));
		cbS.setChecked(mHelper.getBoolean("GameSoundState",
				true));
		if (mHelper.getBoolean("BackgroundMusicState", true)) {
			// If the connection has not arrived yet, starting the service makes sure music plays;
			// starting a service that is already running does not create a second instance.
			if(mIsBound && mServ != null){
				mServ.resumeMusic();
			}else{
				Intent music = new Intent();
				music.setClass(this, MusicService.class);
				startService(music);
			}
		}
	}

	private void doBindService() {
		bindService(new Intent(this, MusicService.class), Scon,
				Context.BIND_AUTO_CREATE);
		// The flag is set as soon as the bind is requested rather than when the connection
		// arrives, so doUnbindService unbinds even if onServiceConnected never ran, and mServ may
		// still be null while the flag is true.
		mIsBound = true;
	}

	private void doUnbindService() {
		if (mIsBound) {
			unbindService(Scon);
			mIsBound = false;
		}
	}

	@Override
	public void onBackPressed() {
		// opMain gets the first chance at the back key; only when it returns false does the
		// default action finish the activity.
		if(!opMain.onBackPressed())
		super.onBackPressed();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		opMain.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever this screen leaves the foreground, including when NodeActivity
		// opens; NodeActivity.onResume resumes it.
		if(mIsBound && mServ != null){
			mServ.pauseMusic();
			mServ.stopSelf();
		}
		opMain.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		opMain.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		doUnbindService();
		opMain.onDestroy();
	}
}
