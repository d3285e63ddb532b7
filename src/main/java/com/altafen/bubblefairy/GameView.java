/*
 * Runs the bubble shooter. newLevel fills the grid from a seeded Random, and a touch above the
 * launcher sets a velocity and starts a chain of steps posted every 16 ms. Each step moves the
 * falling bubbles and the flying one. When the flying bubble touches the top or another bubble,
 * stick places it, pops a same-colour group of three or more, drops what is cut off and ends the
 * game through the hosting FrozenBubble. Drawing scales the canvas by mScale, so all of this works
 * in board units.
 */
package com.altafen.bubblefairy;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The board of FrozenBubble: bubbles in hexagonal rows under the top, every odd row shifted half a
 * bubble to the right and one bubble shorter, and the launcher at the bottom centre. Positions are
 * in board units, scaled to the view.
 */
public class GameView extends View {
	/**
	 * Rows are 28 apart while bubbles are 32 wide, so neighbouring rows overlap; a flying bubble
	 * moves 8 units per step.
	 */
	static final int COLS = 8, ROWS = 13, D = 32, ROW_H = 28, SPEED = 8;
	/**
	 * BOARD_W is 8 × 32 = 256 and BOARD_H is 13 × 28 + 96 = 460, which leaves room below the last
	 * row for the launcher at (128, 428).
	 */
	static final float BOARD_W = COLS * D, BOARD_H = ROWS * ROW_H + 3 * D;
	static final float LAUNCH_X = BOARD_W / 2, LAUNCH_Y = BOARD_H - D;
	private static final int[] BUBBLES = { R.drawable.bubble_1, R.drawable.bubble_2,
			R.drawable.bubble_3, R.drawable.bubble_4, R.drawable.bubble_5, R.drawable.bubble_6,
			R.drawable.bubble_7, R.drawable.bubble_8 };

	/** The colour of each cell, 1 to 8, or 0 when it is empty. */
	int[][] grid = new int[ROWS][COLS];
	/** The colour of the bubble in the launcher. */
	int shooter;
	/**
	 * mScale maps board units to view pixels and stays 1 until the first layout.
	 */
	float bx, by, vx, vy, mScale = 1;
	boolean flying, paused, over;
	/** Bubbles cut off from the top, as {x, y, colour}, falling off the board. */
	private ArrayList<float[]> mFalling = new ArrayList<float[]>();
	/**
	 * Indexed by colour - 1, so colour 1 draws BUBBLES[0].
	 */
	private BmpWrap[] mBubbles = new BmpWrap[BUBBLES.length];
	SoundManager mSoundManager;
	/**
	 * Seeded with the level number and used both for the board and for every later shooter, so the
	 * same shots on the same level give the same game.
	 */
	private Random mRandom;
	private Runnable mStep = new Runnable() {
		@Override
		public void run() {
			step();
		}
	};

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSoundManager = new SoundManager(context);
		for (int i = 0; i < BUBBLES.length; i++) {
			mBubbles[i] = new BmpWrap(BUBBLES[i]);
			mBubbles[i].bmp = BitmapFactory.decodeResource(getResources(), BUBBLES[i]);
		}
	}

	static int cols(int row) {
		// Odd rows hold 7 bubbles because the half-bubble shift would push an eighth past the
		// right edge.
		return row % 2 == 0 ? COLS : COLS - 1;
	}

	static float cellX(int row, int col) {
		// Example: cell (1, 4) has its centre at x = 16 + 128 + 16 = 160.
		return D / 2f + col * D + (row % 2) * D / 2f;
	}

	static float cellY(int row) {
		return D / 2f + row * ROW_H;
	}

	/**
	 * The board of a level comes from its number alone: later levels fill more rows with more
	 * colours.
	 */
	void newLevel(int level) {
		// Stops any running step chain, so a bubble of the old level cannot keep moving on the new
		// board.
		removeCallbacks(mStep);
		mRandom = new Random(level);
		// Level 1 fills 4 rows with 4 colours; level 600 gives min(28, 9) = 9 rows and min(19, 8)
		// = 8 colours.
		int rows = Math.min(4 + level / 25, 9), colours = Math.min(4 + level / 40, BUBBLES.length);
		grid = new int[ROWS][COLS];
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols(r); c++)
				grid[r][c] = 1 + mRandom.nextInt(colours);
		mFalling.clear();
		flying = paused = over = false;
		nextShooter();
		invalidate();
	}

	/** The bubble to shoot takes a colour that is still on the board. */
	private void nextShooter() {
		ArrayList<Integer> left = new ArrayList<Integer>();
		for (int[] row : grid)
			for (int colour : row)
				if (colour != 0)
					left.add(colour);
		// Each filled cell is one candidate, so a colour is picked in proportion to its count; on
		// an empty board the shooter is 0, which drawBubble skips.
		shooter = left.isEmpty() ? 0 : left.get(mRandom.nextInt(left.size()));
	}

	void setPaused(boolean pause) {
		// Pausing only sets the flag; the next step sees it and returns without posting again,
		// which ends the chain.
		paused = pause;
		if (!pause)
			restartSteps();
	}

	/** Starts the steps anew, so that one chain of them runs. */
	private void restartSteps() {
		removeCallbacks(mStep);
		// Removing first means two chains never run at once and move the bubble twice per frame.
		post(mStep);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch coordinates are divided by mScale to get board units; y grows downward, so dy < 0
		// means above the launcher.
		float dx = event.getX() / mScale - LAUNCH_X, dy = event.getY() / mScale - LAUNCH_Y;
		// A touch above the launcher shoots toward it.
		if (event.getAction() == MotionEvent.ACTION_DOWN && !flying && !paused && !over && dy < 0) {
			float length = (float) Math.hypot(dx, dy);
			// Dividing by the length keeps the speed at 8 in every direction; a touch at (128, 0)
			// gives vx = 0 and vy = -8.
			vx = SPEED * dx / length;
			vy = SPEED * dy / length;
			bx = LAUNCH_X;
			by = LAUNCH_Y;
			flying = true;
			mSoundManager.playSound(R.raw.launch);
			restartSteps();
		}
		return true;
	}

	private void step() {
		if (paused)
			return;
		for (Iterator<float[]> it = mFalling.iterator(); it.hasNext();) {
			float[] bubble = it.next();
			bubble[1] += SPEED;
			if (bubble[1] > BOARD_H)
				it.remove();
		}
		if (flying)
			move();
		invalidate();
		// The chain reposts only while something still moves, so an idle board posts nothing.
		if (flying || !mFalling.isEmpty())
			postDelayed(mStep, 16);
	}

	/**
	 * Moves the flying bubble one step: it rebounds off the side walls and sticks where it first
	 * touches a bubble or the top.
	 */
	private void move() {
		bx += vx;
		by += vy;
		if (bx < D / 2f || bx > BOARD_W - D / 2f) {
			// Mirrors the overshoot about the limit: on the left limit 16, bx = 10 becomes 22; on
			// the right limit 240, bx = 245 becomes 235.
			bx = bx < D / 2f ? D - bx : 2 * BOARD_W - D - bx;
			vx = -vx;
			mSoundManager.playSound(R.raw.rebound);
		}
		// Contact means reaching the top or coming closer than 28 to a filled cell; every cell is
		// checked on each step.
		boolean touches = by <= D / 2f;
		for (int r = 0; r < ROWS; r++)
			for (int c = 0; c < cols(r); c++)
				touches |= grid[r][c] != 0 && Math.hypot(cellX(r, c) - bx, cellY(r) - by) < D - 4;
		if (touches)
			stick();
	}

	/**
	 * Puts the bubble in the free cell nearest to it, pops its group when it holds three or more,
	 * drops what no longer hangs from the top, then wins on an empty board and loses on a bubble
	 * in the last row.
	 */
	private void stick() {
		flying = false;
		int row = 0, col = 0;
		double best = Double.MAX_VALUE;
		for (int r = 0; r < ROWS; r++)
			for (int c = 0; c < cols(r); c++) {
				// Example: a shot straight up at x 128 past a pair at (0, 3) and (0, 4) stops at y
				// 36 and lands in (1, 3), whose centre (128, 44) is 8 away.
				double distance = Math.hypot(cellX(r, c) - bx, cellY(r) - by);
				if (grid[r][c] == 0 && distance < best) {
					best = distance;
					row = r;
					col = c;
				}
			}
		grid[row][col] = shooter;
		mSoundManager.playSound(R.raw.stick);
		boolean[][] group = new boolean[ROWS][COLS];
		// flood counts the placed bubble itself, so it plus two joined bubbles of its colour make
		// a group of three.
		if (flood(group, row, col, shooter) >= 3) {
			mSoundManager.playSound(R.raw.destroy_group);
			for (int r = 0; r < ROWS; r++)
				for (int c = 0; c < COLS; c++)
					if (group[r][c])
						grid[r][c] = 0;
		}
		boolean[][] held = new boolean[ROWS][COLS];
		for (int c = 0; c < COLS; c++)
			flood(held, 0, c, 0);
		int left = 0;
		for (int r = 0; r < ROWS; r++)
			for (int c = 0; c < COLS; c++)
				if (grid[r][c] != 0 && !held[r][c]) {
					mFalling.add(new float[] { cellX(r, c), cellY(r), grid[r][c] });
					grid[r][c] = 0;
				} else if (grid[r][c] != 0) {
					left++;
				}
		boolean lost = false;
		// Checked after popping and dropping, so a shot into the last row that clears its own
		// group does not lose.
		for (int colour : grid[ROWS - 1])
			lost |= colour != 0;
		// The cast requires this view to sit inside a FrozenBubble.
		if (left == 0 || lost) {
			over = true;
			mSoundManager.playSound(left == 0 ? R.raw.applause : R.raw.lose);
			((FrozenBubble) getContext()).gameOver(left == 0);
		} else {
			nextShooter();
		}
	}

	/**
	 * Marks the bubbles joined to (row, col) that have the given colour, or any colour when it is
	 * 0, and returns how many it marked.
	 */
	private int flood(boolean[][] seen, int row, int col, int colour) {
		// Out-of-range, already marked, empty or other-colour cells count 0; the marks keep the
		// recursion from revisiting a cell.
		if (row < 0 || row >= ROWS || col < 0 || col >= cols(row) || seen[row][col]
				|| grid[row][col] == 0 || (colour != 0 && grid[row][col] != colour))
			return 0;
		seen[row][col] = true;
		// The rows above and below an even row start half a bubble further right.
		int shift = row % 2 == 0 ? -1 : 0;
		// For odd (1, 4) the cells above are (0, 4) and (0, 5); for even (2, 3) they are (1, 2)
		// and (1, 3).
		return 1 + flood(seen, row, col - 1, colour) + flood(seen, row, col + 1, colour)
				+ flood(seen, row - 1, col + shift, colour) + flood(seen, row - 1, col + shift + 1, colour)
				+ flood(seen, row + 1, col + shift, colour) + flood(seen, row + 1, col + shift + 1, colour);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The smaller ratio fits the whole board into the view without stretching it.
		mScale = Math.min(w / BOARD_W, h / BOARD_H);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.scale(mScale, mScale);
		for (int r = 0; r < ROWS; r++)
			for (int c = 0; c < cols(r); c++)
				drawBubble(canvas, grid[r][c], cellX(r, c), cellY(r));
		for (float[] bubble : mFalling)
			drawBubble(canvas, (int) bubble[2], bubble[0], bubble[1]);
		drawBubble(canvas, shooter, flying ? bx : LAUNCH_X, flying ? by : LAUNCH_Y);
	}

	private void drawBubble(Canvas canvas, int colour, float x, float y) {
		// Each bitmap is stretched into a 32-unit square centred on (x, y).
		if (colour != 0)
			canvas.drawBitmap(mBubbles[colour - 1].bmp, null,
					new RectF(x - D / 2f, y - D / 2f, x + D / 2f, y + D / 2f), null);
	}
}
