/*
 * Plays real shots on a level opened from the grid. board replaces the generated grid and shooter,
 * touch fires a shot and runs the main looper until the bubble has settled, and the sound pool's
 * shadow tells which effects played. The tests cover popping, dropping, rebounding, winning,
 * losing, pausing, the next level and the seeded boards.
 */
package com.altafen.bubblefairy;

import static com.altafen.bubblefairy.GameView.COLS;
import static com.altafen.bubblefairy.GameView.LAUNCH_X;
import static com.altafen.bubblefairy.GameView.ROWS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GameTest extends Host {
	private FrozenBubble game;
	private GameView view;

	@Before
	public void play() {
		game = openLevel1();
		view = game.findViewById(R.id.game);
	}

	/** Sets the board from {row, col, colour} triples and the colour to shoot. */
	private void board(int shooter, int[]... bubbles) {
		// A fresh array, so a test that saved view.grid beforehand still holds the level's
		// generated board.
		view.grid = new int[ROWS][COLS];
		for (int[] bubble : bubbles)
			view.grid[bubble[0]][bubble[1]] = bubble[2];
		view.shooter = shooter;
	}

	/** Touches the board at (x, y) in board units and lets the bubble fly. */
	private void touch(float x, float y) {
		// Multiplying by mScale undoes the division in onTouchEvent, so x and y arrive as board
		// units.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.mScale, y * view.mScale, 0));
		// Twenty seconds of 16 ms steps is far more than a shot and its falling bubbles need, so
		// the board has settled afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
	}

	private boolean played(int sound) {
		return shadowOf(view.mSoundManager.mPool).wasResourcePlayed(sound);
	}

	private Dialog panel(int result) {
		Dialog panel = ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		ImageView ivResult = panel.findViewById(R.id.iv_result);
		// Tells the panels apart by the drawable showPanel set: win, lose or pause.
		assertEquals(result, shadowOf(ivResult.getDrawable()).getCreatedFromResId());
		return panel;
	}

	@Test
	public void clearingLevel1PopsDropsAndUnlocksLevel2() {
		// Checks that the generated level 1 filled row 0 before the board is replaced.
		assertTrue(view.grid[0][0] != 0);
		// a pair of colour 1 under the top with a bubble of colour 2 hanging from it alone
		board(1, new int[] { 0, 3, 1 }, new int[] { 0, 4, 1 }, new int[] { 1, 4, 2 });
		// Straight up from x 128, the bubble comes within 28 of (0, 3) at y 36, sticks in (1, 3)
		// and pops with the pair; (1, 4) then hangs from nothing and falls, leaving the board
		// empty.
		touch(LAUNCH_X, 0);
		assertTrue(played(R.raw.launch) && played(R.raw.destroy_group) && played(R.raw.applause));
		assertArrayEquals(new int[ROWS][COLS], view.grid);
		// Winning level 1 (node 0) stores the flag for level 2.
		assertTrue(new PreferencesHelper(app).getBoolean("UnLockedFlagLevel2", false));

		panel(R.drawable.win_panel).findViewById(R.id.ib_quit).performClick();
		assertTrue(game.isFinishing());
		GridView levels = grid.findViewById(R.id.gv_levels);
		// Position 1 of the level grid is level 2.
		View level2 = levels.getAdapter().getView(1, null, levels);
		assertEquals(View.GONE, level2.findViewById(R.id.iv_lock).getVisibility());
	}

	@Test
	public void aPairDoesNotPopAndAHeldBubbleStays() {
		// (1, 4) hangs from (0, 4) and (0, 5)
		board(1, new int[] { 0, 4, 1 }, new int[] { 0, 5, 2 }, new int[] { 1, 4, 2 });
		// The shot sticks in (1, 3), touching only (0, 4) of its colour, a group of two, so
		// nothing pops.
		touch(LAUNCH_X, 0);
		assertEquals(1, view.grid[1][3]);
		assertEquals(1, view.grid[0][4]);
		touch(LAUNCH_X, 0);
		// The second shot joins (1, 3) and (0, 4) into a group of three that pops; (1, 4) survives
		// because (0, 5) still holds it.
		assertEquals(0, view.grid[1][3]);
		assertEquals(0, view.grid[0][4]);
		assertEquals(2, view.grid[1][4]);
		assertFalse(view.over);
	}

	@Test
	public void aShotReboundsOffTheSideWall() {
		board(1, new int[] { 0, 0, 2 });
		// From (128, 428) toward (57, 328) the shot heads up and to the left, so it meets the left
		// wall before reaching row 0.
		touch(57, 328);
		assertTrue(played(R.raw.rebound));
		int col = 0;
		while (view.grid[0][col] != 1)
			col++;
		// Landing in the right half shows that the horizontal direction flipped.
		assertTrue(col >= COLS / 2);
	}

	@Test
	public void aBubbleInTheLastRowLosesAndReplayRestarts() {
		int[][] level1 = view.grid;
		board(3);
		// Column 3 is filled down to row 11 in alternating colours 1 and 2, none matching shooter
		// 3, so nothing pops and the whole column stays held from the top.
		for (int row = 0; row < ROWS - 1; row++)
			view.grid[row][3] = 1 + row % 2;
		// The shot stops under the column's foot and lands in row 12, the last row, which loses.
		touch(LAUNCH_X, 0);
		assertTrue(view.over);
		assertTrue(played(R.raw.lose));
		assertFalse(new PreferencesHelper(app).getBoolean("UnLockedFlagLevel2", false));
		Dialog panel = panel(R.drawable.lose_panel);
		assertEquals(View.GONE, panel.findViewById(R.id.ib_next).getVisibility());

		panel.findViewById(R.id.ib_replay).performClick();
		assertFalse(panel.isShowing());
		assertFalse(view.over);
		// Replay starts level 1 again with the same seed, so the board equals the one saved before
		// board() replaced it.
		assertArrayEquals(level1, view.grid);
	}

	@Test
	public void pauseStopsTheGameUntilResumeAndNextPlaysLevel2() {
		int[][] level1 = view.grid;
		game.findViewById(R.id.ib_pause).performClick();
		Dialog panel = panel(R.drawable.pause_panel);
		ImageView resume = panel.findViewById(R.id.ib_next);
		assertEquals(R.drawable.resume, shadowOf(resume.getDrawable()).getCreatedFromResId());
		// While paused the touch is ignored: nothing flies and the board is unchanged.
		touch(LAUNCH_X, 0);
		assertFalse(view.flying);
		assertArrayEquals(level1, view.grid);

		resume.performClick();
		assertFalse(panel.isShowing());
		board(1, new int[] { 0, 3, 1 }, new int[] { 0, 4, 1 });
		touch(LAUNCH_X, 0);
		// Next after the win advances to level 2, whose board comes from its own seed.
		panel(R.drawable.win_panel).findViewById(R.id.ib_next).performClick();
		assertFalse(view.over);
		assertTrue(view.grid[0][0] != 0);
		assertFalse(Arrays.deepEquals(level1, view.grid));
	}

	@Test
	public void aLevelsBoardFollowsItsNumber() {
		// Level 600 reaches both caps: 9 rows and all 8 colours.
		view.newLevel(600);
		int[][] level600 = view.grid;
		view.newLevel(600);
		// The same number seeds the same Random, so the board repeats exactly.
		assertArrayEquals(level600, view.grid);
		view.newLevel(1);
		assertTrue(rows(level600) > rows(view.grid));
		assertTrue(colours(level600) > colours(view.grid));
	}

	private static int rows(int[][] grid) {
		int rows = 0;
		// Counts the leading rows whose first cell is filled, which works because generated rows
		// are filled completely.
		while (grid[rows][0] != 0)
			rows++;
		return rows;
	}

	private static int colours(int[][] grid) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int[] row : grid)
			for (int colour : row)
				colours.add(colour);
		// The empty value 0 counts too, so level 1 gives 5 and level 600 gives 9.
		return colours.size();
	}
}
