/*
 * Shows a grid of 670 level tiles, scrolled to the highest level whose unlock flag is set in
 * preferences. Tapping a tile opens FrozenBubble for that level, but only if it is level 1 or
 * unlocked. The music handling copies MainActivity: it resumes or starts MusicService on resume
 * when BackgroundMusicState allows, pauses it on pause, and unbinds on destroy.
 */
package com.altafen.bubblefairy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class NodeActivity extends Activity implements AdapterView.OnItemClickListener {
	private GridView gvLevels;
	private PreferencesHelper mHelper;
	private MusicService mServ;
	private boolean mIsBound = false;
	private ServiceConnection Scon = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder binder) {
			mServ = ((MusicService.ServiceBinder) binder).getService();
			mIsBound = true;
		}

		public void onServiceDisconnected(ComponentName name) {
			mServ = null;
			mIsBound = false;
		}

	};
	private NodeAdapter nodeAdapter;
	private ArrayList<Integer> mDataList;
	private Context mContext;

	protected Map<String, String> splashParams;

	protected Map<String, String> baseParams;

	protected Map<String, String> moreParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.node_view);
		mContext = this;
		mHelper = new PreferencesHelper(this);
		gvLevels = findViewById(R.id.gv_levels);

		mDataList = new ArrayList<Integer>();
		// topSeq ends at the highest level whose flag is set, or stays 1 if none is; the flags
		// need not be contiguous. For example, flags on levels 2 to 7 give topSeq 7, and the grid
		// selects position 6, because positions start at 0.
		int topSeq = 1;
		for (int i = 1; i <= 670; i++) {
			mDataList.add(i);
			boolean flag = mHelper.getBoolean("UnLockedFlagLevel" + i, false);
			if (flag)
				topSeq = i;
		}

		nodeAdapter = new NodeAdapter(this);
		nodeAdapter.setData(mDataList);
		gvLevels.setAdapter(nodeAdapter);
		gvLevels.setOnItemClickListener(this);
		gvLevels.setSelection(topSeq - 1);

		doBindService();
		
		// MainActivity.opMain is null until MainActivity.onCreate runs, as when the system restores
		// only this screen; no banner is added then.
		if (MainActivity.opMain != null)
			MainActivity.opMain.newAdmobBanner(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the tiles so that levels unlocked while playing show their numbers on return.
		nodeAdapter.notifyDataSetChanged();
		if (mHelper.getBoolean("BackgroundMusicState", true)) {
			if (mIsBound && mServ != null) {
				mServ.resumeMusic();
			} else {
				Intent music = new Intent();
				music.setClass(this, MusicService.class);
				startService(music);
			}
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mIsBound && mServ != null) {
			mServ.pauseMusic();
			mServ.stopSelf();
		}
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		doUnbindService();
	}

	private void doBindService() {
		bindService(new Intent(this, MusicService.class), Scon,
				Context.BIND_AUTO_CREATE);
		mIsBound = true;
	}

	private void doUnbindService() {
		if (mIsBound) {
			unbindService(Scon);
			mIsBound = false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Grid positions are 0-based but level keys are 1-based. Tapping position 11 checks
		// UnLockedFlagLevel12 and passes node 11 to FrozenBubble. Position 0 opens without a flag,
		// matching NodeAdapter.isUnlocked(1).
		boolean flag = mHelper.getBoolean(
				"UnLockedFlagLevel" + (position + 1), false);
		if (position == 0 || flag) {
			Intent i = new Intent(this, FrozenBubble.class);
			i.putExtra("node", position);
			startActivity(i);
		}
	}
}
