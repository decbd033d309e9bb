/*
 * Plays snake on a 20 by 10 board of cells, where 1 is lit, -1 is empty and 0 is written when food
 * is placed. d reads level, speed and score from the arguments bundle. Then a builds the board and
 * starts two timers, each posting its work through postToUi. The ticker blinks the food every 200
 * ms, and timer moves the snake every currentDelay ms. Hitting a wall or the body stops the move
 * timer and starts a fill sweep that ends on the level select screen.
 */
package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Point;
import com.zalsatro.game.retro.board.Snake;

import java.util.Random;
import java.util.Timer;

public class ClassicGameFragment extends BasePlayFragment {

	private int score;
	Snake snake = null;
	/**
	 * Move interval in ms, 550 - 50 * speed. Speed 1 gives 500 and speed 10 gives 50.
	 */
	int baseDelay;
	/**
	 * Interval the move timer is started with. ClassicTouchListener lowers it to a third of
	 * baseDelay while its button is held.
	 */
	int currentDelay;
	private Timer ticker;
	/**
	 * Row and column steps indexed by direction: 0 is up, 1 right, 2 down and 3 left, matching the
	 * button cases in onClick.
	 */
	public static final int[] rowDeltas = new int[] { -1, 0, 1, 0 };
	public static final int[] colDeltas = new int[] { 0, 1, 0, -1 };
	/**
	 * Cell holding the current food. moveSnake compares the next head cell with it, and
	 * ClassicTickRunnable blinks it.
	 */
	public int foodRow;
	public int foodCol;

	private void startGame() {
		// Draws every initial body cell lit, places food and starts the 200 ms blink ticker. The
		// move timer is started separately by startTimer.
		currentDelay = baseDelay;
		snake = new Snake();
		for (int i = 0; i < snake.body.size(); i++) {
			boardCells[snake.body.get(i).row][snake.body.get(i).column].setState(1);
		}
		placeFood();
		ticker = new Timer();
		ticker.scheduleAtFixedRate(new ClassicTickTask(this), 0, 200);
	}

	private void placeFood() {
		// Draws k from 1 to free - 1 and scans row-major, counting down on each empty (-1) cell,
		// so food lands on the k-th empty cell. For example, a 3-cell snake gives free 197 and k
		// in 1 to 196. nextInt throws unless free - 1 is positive, so the body must stay under 199
		// cells.
		int freeIndex = 200 - snake.body.size();
		freeIndex = new Random().nextInt(freeIndex - 1) + 1;
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				if (boardCells[i][j].state == -1) {
					freeIndex--;
				}
				if (freeIndex != 0) {
					continue;
				}
				foodRow = i;
				foodCol = j;
				boardCells[i][j].setState(0);
				return;
			}
		}
	}

	/**
	 * Each food is worth 100 points and may raise high score slot 3.
	 */
	private void eatFood() {
		playSound(R.raw.block_rotate);
		score += 100;
		scoreView.setText(String.valueOf(score));
		if (score > prefs.getHiScore(3)) {
			prefs.setHiScore(score, 3);
			hiScoreView.setText(String.valueOf(prefs.getHiScore(3)));
		}
		// Below speed 10, reaching 2500 * speed - 500 points opens a new fragment at speed + 1
		// carrying score + 500. For example, speed 1 advances at 2000 points and the next level
		// starts at 2500.
		if (score == speed * 2500 - 500 && speed < 10) {
			Bundle b = new Bundle();
			b.putInt("LEVEL", level);
			b.putInt("SCORE", score + 500);
			b.putInt("SPEED", speed + 1);

			ClassicGameFragment nextLevel = new ClassicGameFragment();
			nextLevel.b(b);
			showFragment(nextLevel);
		}
	}

	private void gameOver() {
		// Stops the move timer, then reuses the timer field for a 20 ms fill that lights cell
		// (0,0) first and lets ClassicFillRunnable sweep the rest.
		timer.cancel();
		pauseGame();
		playSound(R.raw.bigboom);
		fillRow = 0;
		fillCol = 0;
		timer.cancel();
		timer = new Timer();
		boardCells[fillRow][fillCol].setState(1);
		timer.scheduleAtFixedRate(new ClassicFillTask(this), 0, 20);
	}

	/**
	 * Current cell of the game-over fill, advanced by ClassicFillRunnable.
	 */
	public int fillRow;
	public int fillCol;

	/**
	 * A direction of -1 means the snake has not started, and any press then starts it moving
	 * right. Otherwise a turn is dropped when it differs by 2, which is the exact reverse, such as
	 * 2 while moving 0 or 3 while moving 1.
	 */
	private void turn(int direction) {
		if (snake.direction == -1) {
			snake.direction = 1;
		} else if (Math.abs(direction - snake.direction) != 2) {
			snake.direction = direction;
		}
	}

	void moveSnake(int direction) {

		// grab head position
		Point head = snake.body.get(snake.body.size() - 1);

		// The head is the last body element, and the new head cell comes from the direction
		// tables.
		int newRow = head.row + rowDeltas[direction];
		int newCol = head.column + colDeltas[direction];

		// Walls are checked first so the array reads below stay in range. A lit food cell is
		// excluded from the body test because the ticker blinks the food to state 1.
		if (newRow == 20 || newRow == -1 || newCol == 10 || newCol == -1) {
			gameOver();
		} else if (boardCells[newRow][newCol].state == 1
				&& (newRow != foodRow || newCol != foodCol)) {
			gameOver();
		} else if (newRow == foodRow && newCol == foodCol) {
			// Food is placed before the snake grows into the eaten cell.
			eatFood();
			placeFood();
			snake.grow(boardCells, newRow, newCol);
		} else {
			snake.step(boardCells);
		}
	}

	/**
	 * Each call makes a new Timer, so a caller that restarts movement cancels the old timer first,
	 * as ClassicTouchListener does.
	 */
	@Override
	protected void startTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new ClassicMoveTask(this), 0, currentDelay);
	}

	/**
	 * Slot 3 holds this game's high score, and the rotate button gets the hold-to-speed-up
	 * listener.
	 */
	@Override
	protected void bindControls() {
		hiScoreView.setText(String.valueOf(prefs.getHiScore(3)));
		scoreView.setText(String.valueOf(score));

		Button play_rotate_btn = (Button) d().findViewById(
				R.id.play_rotate_btn);
		play_rotate_btn
				.setOnTouchListener(new ClassicTouchListener(this, play_rotate_btn));

	}

	/**
	 * startGame must run before startTimer because ClassicMoveRunnable reads snake.direction, and
	 * snake stays null until startGame.
	 */
	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		initViews();
		bindControls();
		buildBoard();
		startGame();
		startTimer();
		onGameStarted();
	}

	/**
	 * Missing keys default to level 1, speed 1 and score 0. eatFood supplies all three for the
	 * next level.
	 */
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		Bundle bundle = b();
		level = bundle.getInt("LEVEL", 1);
		speed = bundle.getInt("SPEED", 1);
		score = bundle.getInt("SCORE", 0);
		baseDelay = 550 - speed * 50;
	}

	@Override
	public void l() {
		pauseGame();
		super.l();
	}

	/**
	 * Both timers are cancelled here so no task keeps posting work. Either may still be null if
	 * setup never ran.
	 */
	@Override
	public void n() {
		if (ticker != null) {
			ticker.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		super.n();
	}

	/**
	 * Direction buttons are ignored while paused, while start toggles the pause.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.play_left_btn:
			// Move snake left
			if (!paused) {
				turn(3);
			}
			break;
		case R.id.play_down_btn:
			// Turn snake to move down
			if (!paused) {
				turn(2);
			}
			break;
		case R.id.play_start_btn:
			if (paused) {
				resumeGame();
			} else {
				pauseGame();
			}
			break;
		case R.id.play_mute_btn:
			// Toggle sound
			toggleSound();
			break;
		case R.id.play_up_btn:
			// Turn snake to move up
			if (!paused) {
				turn(0);
			}
			break;
		case R.id.play_right_btn:
			// Move snake right
			if (!paused) {
				turn(1);
			}
			break;
		default:
			break;
		}
	}
}
