/*
 * Hosts the game board and its end-of-game panel. onCreate reads the grid position from the intent
 * and starts the matching level in GameView, which calls gameOver when a shot wins or loses.
 * gameOver and the pause button both open one non-cancelable dialog, whose next, replay and quit
 * buttons all route back through onClick. A win stores an unlock flag through PreferencesHelper,
 * and each panel first lets the ad layer show an interstitial.
 */
package com.altafen.bubblefairy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * The game: plays level node + 1, where node is the zero-based position from the level grid.
 */
public class FrozenBubble extends Activity implements View.OnClickListener {
	private GameView mGame;
	private Dialog mPanel;
	private PreferencesHelper mHelper;
	/**
	 * Advanced by the next button, so a later win unlocks, and replay replays, relative to the
	 * level now on the board.
	 */
	private int mNode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.game);
		mHelper = new PreferencesHelper(this);
		// Without the extra the game starts at node 0, which is level 1.
		mNode = getIntent().getIntExtra("node", 0);
		mGame = findViewById(R.id.game);
		mGame.newLevel(mNode + 1);
		findViewById(R.id.ib_pause).setOnClickListener(this);
	}

	/**
	 * A win unlocks the next level, whose number is node + 2.
	 */
	void gameOver(boolean won) {
		if (won)
			mHelper.put("UnLockedFlagLevel" + (mNode + 2), true);
		showPanel(won ? "win" : "faile", won ? R.drawable.win_panel : R.drawable.lose_panel);
	}

	private void showPanel(String point, int result) {
		// opMain is null when this screen runs without the menu having built the ad layer; the
		// panel then shows without an interstitial.
		if (MainActivity.opMain != null)
			MainActivity.opMain.showInterstitial(point);
		mPanel = new Dialog(this, R.style.ThemeDialogCustom);
		mPanel.setContentView(R.layout.game_over);
		// The panel closes only through one of its buttons, and each of them ends in dismiss in
		// onClick.
		mPanel.setCancelable(false);
		((ImageView) mPanel.findViewById(R.id.iv_result)).setImageResource(result);
		ImageButton ibNext = mPanel.findViewById(R.id.ib_next);
		if (result == R.drawable.lose_panel)
			ibNext.setVisibility(View.GONE);
		else if (result == R.drawable.pause_panel)
			ibNext.setImageResource(R.drawable.resume);
		ibNext.setOnClickListener(this);
		mPanel.findViewById(R.id.ib_replay).setOnClickListener(this);
		mPanel.findViewById(R.id.ib_quit).setOnClickListener(this);
		mPanel.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_pause:
			if (!mGame.over && !mGame.paused) {
				mGame.setPaused(true);
				showPanel("pause", R.drawable.pause_panel);
			}
			// Returns before dismiss: mPanel is null until the first panel, and dismissing here
			// would close the pause panel just opened.
			return;
		case R.id.ib_next:
			// Next after a win plays the next level; on the pause panel it resumes.
			if (mGame.over)
				mGame.newLevel(++mNode + 1);
			else
				mGame.setPaused(false);
			break;
		case R.id.ib_replay:
			mGame.newLevel(mNode + 1);
			break;
		case R.id.ib_quit:
			finish();
			break;
		}
		mPanel.dismiss();
	}
}
