/*
 * Plays each of the five modes by hand through the board's cells and row bit masks; startGame
 * cancels the timers, so every step is one the test makes. cellsIn and key turn cell states into
 * comparable strings, while clearRows and light set up boards. eatAhead feeds the snake one step
 * at a time. End-of-game tests step the end animation's runnable through playOut until level
 * select returns.
 */
package com.zalsatro.game.retro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Cell;
import com.zalsatro.game.retro.board.Piece;
import com.zalsatro.game.retro.board.Point;
import com.zalsatro.game.retro.core.GamePrefs;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GamesTest extends BrickGameTest {

	/**
	 * Row-major list of the cells in the given state; by Cell's states, 0 is the moving piece or
	 * food and 1 is anything settled.
	 */
	static List<Point> cellsIn(Cell[][] board, int state) {
		List<Point> cells = new ArrayList<Point>();
		for (int i = 0; i < board.length; i++) {
			for (int j = 0; j < board[i].length; j++) {
				if (board[i][j].state == state) {
					cells.add(new Point(i, j));
				}
			}
		}
		return cells;
	}

	/**
	 * Writes each cell as "row,column " with dCol added to the column. For example, (0, 4) with
	 * dCol -1 gives "0,3 ", so key(start, -1) names where the piece should be after one step left.
	 */
	static String key(List<Point> cells, int dCol) {
		StringBuilder key = new StringBuilder();
		for (Point p : cells) {
			key.append(p.row).append(',').append(p.column + dCol).append(' ');
		}
		return key.toString();
	}

	/** Empties the rows above the gun. */
	static void clearRows(Cell[][] board, int[] bits) {
		// Rows 0 to 17 only, so the gun in rows 18 and 19 stays drawn.
		for (int i = 0; i < 18; i++) {
			bits[i] = 0;
			for (int j = 0; j < 10; j++) {
				board[i][j].setState(-1);
			}
		}
	}

	static void light(Cell[][] board, int[] bits, int row, int column) {
		board[row][column].setState(1);
		// Bit column of the row's mask marks the same cell, so masks and cells must change
		// together; column 4 sets bit 16.
		bits[row] |= 1 << column;
	}

	@Test
	public void fallingBlocksMoveRotateSettleAndClearARow() throws Exception {
		TetrisGameFragment game = startGame(1, TetrisGameFragment.class);
		List<Point> start = cellsIn(game.boardCells, 0);
		// The four lit moving cells are the new piece.
		assertEquals(4, start.size());
		click(R.id.play_left_btn);
		// One step left shifts every cell by exactly one column.
		assertEquals(key(start, -1), key(cellsIn(game.boardCells, 0), 0));
		click(R.id.play_rotate_btn);
		assertEquals(4, cellsIn(game.boardCells, 0).size());

		while (game.canMove(1, 0)) {
			game.movePiece(1, 0);
		}
		List<Point> landed = cellsIn(game.boardCells, 0);
		// Counts the landed piece's cells above row 19, which should stay lit once row 19 clears.
		int upper = 0;
		for (Point p : landed) {
			upper += p.row < 19 ? 1 : 0;
		}
		// Lights the rest of row 19 so that it becomes full.
		for (int j = 0; j < 10; j++) {
			if (game.boardCells[19][j].state == -1) {
				light(game.boardCells, game.rowMasks, 19, j);
			}
		}
		// Spawning the next piece settles the landed one and clears the full row for 100 points,
		// leaving the piece's upper cells as settled cells.
		game.spawnPiece();

		assertEquals("100", text(game.scoreView));
		assertEquals(100, GamePrefs.getInstance(activity).getHiScore(1));
		assertEquals(upper, cellsIn(game.boardCells, 1).size());
		assertEquals(4, cellsIn(game.boardCells, 0).size());
	}

	@Test
	public void fallingBlocksEndWhenANewPieceHasNoRoom() throws Exception {
		TetrisGameFragment game = startGame(1, TetrisGameFragment.class);
		// Full rows 1 and 2 leave a new piece no room, so spawning it pauses the game.
		for (int j = 0; j < 10; j++) {
			game.boardCells[1][j].setState(1);
			game.boardCells[2][j].setState(1);
		}
		game.spawnPiece();
		assertTrue(game.paused);
		playOut(game, new TetrisEndRunnable(new TetrisEndTask(game)));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void fallingBlocksClearOnlyTheFullRows() throws Exception {
		TetrisGameFragment game = startGame(1, TetrisGameFragment.class);
		for (int j = 0; j < 10; j++) {
			// Rows 17 and 19 are full and row 18 has only column 2. Both full rows clear for 200,
			// the partial row drops to row 19 with only bit 2 set, and row 18 empties.
			light(game.boardCells, game.rowMasks, 19, j);
			light(game.boardCells, game.rowMasks, 17, j);
		}
		light(game.boardCells, game.rowMasks, 18, 2);
		game.spawnPiece();
		assertEquals("200", text(game.scoreView));
		assertEquals(1 << 2, game.rowMasks[19]);
		assertEquals(1, game.boardCells[19][2].state);
		assertEquals(0, game.rowMasks[18]);
	}

	@Test
	public void rotationIsBlockedByTheWallAndBySettledCells() throws Exception {
		TetrisGameFragment game = startGame(1, TetrisGameFragment.class);
		Cell[][] board = game.boardCells;
		clearRows(board, game.rowMasks);
		Piece bar = new Piece(0);
		bar.column = 7;
		// The bar's row 1 turns into column 2 of its 4-by-4 square, so 7 + 2 = 9. A second turn
		// would lay it across columns 7 to 10, past the wall, so it is refused and nothing moves.
		bar.rotate(board);
		assertEquals("0,9 1,9 2,9 3,9 ", key(bar.blocks, 0));
		bar.rotate(board);
		assertEquals("0,9 1,9 2,9 3,9 ", key(bar.blocks, 0));

		Piece other = new Piece(0);
		// A fresh bar at column 3 would turn into column 5 (3 + 2) and cross the settled cell (2,
		// 5), so it stays flat in row 1 at columns 3 to 6.
		board[2][5].setState(1);
		other.rotate(board);
		assertEquals("1,3 1,4 1,5 1,6 ", key(other.blocks, 0));
	}

	void touch(int id, int action) {
		// Sent with dispatchTouchEvent, not performClick, so the buttons see separate press and
		// release actions.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void holdingDownOrRotateSpeedsTheGameUpUntilReleased() throws Exception {
		TetrisGameFragment blocks = startGame(1, TetrisGameFragment.class);
		touch(R.id.play_down_btn, MotionEvent.ACTION_DOWN);
		// Holding down in falling blocks divides the delay by 5, with integer division, and
		// releasing restores it.
		assertEquals(blocks.baseDelay / 5, blocks.currentDelay);
		touch(R.id.play_down_btn, MotionEvent.ACTION_UP);
		assertEquals(blocks.baseDelay, blocks.currentDelay);

		click(R.id.play_reset_btn);
		PlayFragment cars = startGame(2, PlayFragment.class);
		touch(R.id.play_rotate_btn, MotionEvent.ACTION_DOWN);
		// In racing, holding rotate divides the delay by 3.
		assertEquals(cars.baseDelay / 3, cars.delay);
		touch(R.id.play_rotate_btn, MotionEvent.ACTION_UP);
		assertEquals(cars.baseDelay, cars.delay);
	}

	@Test
	public void racingCarChangesLaneAndACrashEndsTheGame() throws Exception {
		PlayFragment game = startGame(2, PlayFragment.class);
		Cell[][] board = game.boardCells;
		// The player's car has a lit cell at (16, 4); one left moves that cell three columns to
		// (16, 1).
		assertEquals(1, board[16][4].state);
		click(R.id.play_left_btn);
		assertEquals(-1, board[16][4].state);
		assertEquals(1, board[16][1].state);

		// The shape's lit top cell puts an obstacle car at rows 10 to 13 of the left lane, ahead
		// of the player. At most four ticks bring them together, and the crash pauses the game.
		game.obstacles.add(new com.zalsatro.game.retro.board.Brick(board, 10, 0));
		Runnable tick = new TickRunnable(new TickTask(game));
		for (int i = 0; i < 4 && !game.paused; i++) {
			tick.run();
		}
		assertTrue(game.paused);
		playOut(game, new ClassicHostFillRunnable(new AnimationTask(game)));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void racingCarStaysOnTheRoadAndSpeedsUpAtItsScore() throws Exception {
		PlayFragment game = startGame(2, PlayFragment.class);
		Cell[][] board = game.boardCells;
		// The car stops at the left lane after two lefts and at column 7 after three rights;
		// pressing against the road's edge does not end the game.
		click(R.id.play_left_btn);
		click(R.id.play_left_btn);
		assertEquals(1, board[16][1].state);
		click(R.id.play_right_btn);
		click(R.id.play_right_btn);
		click(R.id.play_right_btn);
		assertEquals(1, board[16][7].state);
		assertFalse(game.paused);

		// Twenty level-ups give 2000 points, 100 each. Once idle runs, the current screen shows
		// speed 2, and 2000 is stored as mode 2's hi score.
		for (int i = 0; i < 20; i++) {
			game.levelUp();
		}
		idle();
		assertEquals("2", text(screen().speedView));
		assertEquals(2000, GamePrefs.getInstance(activity).getHiScore(2));
	}

	@Test
	public void snakeTurnsEatsGrowsAndEndsAtTheWall() throws Exception {
		ClassicGameFragment game = startGame(3, ClassicGameFragment.class);
		// The snake starts with direction -1. Right sets 1, then left is refused as a reversal,
		// and up sets 0.
		assertEquals(-1, game.snake.direction);
		click(R.id.play_right_btn);
		assertEquals(1, game.snake.direction);
		click(R.id.play_left_btn);
		assertEquals(1, game.snake.direction);
		click(R.id.play_up_btn);
		assertEquals(0, game.snake.direction);

		Point head = game.snake.body.get(game.snake.body.size() - 1);
		int length = game.snake.body.size();
		// Eating grows the body by one and scores 100.
		eatAhead(game);
		assertEquals(length + 1, game.snake.body.size());
		assertEquals("100", text(game.scoreView));

		// With the food moved out of the path to (19, 9), a plain step keeps the length and leaves
		// a body cell behind the snake dark.
		game.boardCells[game.foodRow][game.foodCol].setState(-1);
		game.foodRow = 19;
		game.foodCol = 9;
		game.moveSnake(game.snake.direction);
		assertEquals(length + 1, game.snake.body.size());
		assertEquals(-1, game.boardCells[head.row][head.column - 2].state);
		// Heading up, the snake reaches the top wall within 20 steps, which pauses the game.
		for (int i = 0; i < 20 && !game.paused; i++) {
			game.moveSnake(game.snake.direction);
		}
		assertTrue(game.paused);
		playOut(game, new ClassicFillRunnable(new ClassicFillTask(game)));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	/** Puts the food in front of the snake's head and moves onto it. */
	static void eatAhead(ClassicGameFragment game) {
		// The old food cell is cleared first so only one food cell is lit. The deltas are indexed
		// by direction, which must be 0 or more, so the food lands on the cell the head enters
		// next.
		Point head = game.snake.body.get(game.snake.body.size() - 1);
		game.boardCells[game.foodRow][game.foodCol].setState(-1);
		game.foodRow = head.row + ClassicGameFragment.rowDeltas[game.snake.direction];
		game.foodCol = head.column + ClassicGameFragment.colDeltas[game.snake.direction];
		game.boardCells[game.foodRow][game.foodCol].setState(0);
		game.moveSnake(game.snake.direction);
	}

	@Test
	public void snakeCarriesItsScoreToEachNextSpeedUpToTen() throws Exception {
		// twenty meals, 2000 points, take each speed to the next one
		int[] turns = { R.id.play_right_btn, R.id.play_up_btn, R.id.play_left_btn };
		// Meals per leg after each turn. The three turns keep the snake inside the board, and 6 +
		// 9 + 5 gives the twenty meals of one speed.
		int[] eats = { 6, 9, 5 };
		ClassicGameFragment game = startGame(3, ClassicGameFragment.class);
		for (int speed = 1; speed <= 10; speed++) {
			assertEquals(String.valueOf(speed), text(game.speedView));
			for (int t = 0; t < 3; t++) {
				click(turns[t]);
				for (int i = 0; i < eats[t]; i++) {
					eatAhead(game);
				}
			}
			// A speed-up replaces the screen, so the new fragment is fetched and its timer stopped
			// before the next round.
			idle();
			game = (ClassicGameFragment) screen();
			stopTimer(game);
		}
		assertEquals("10", text(game.speedView));
		// The score carried across all ten speeds.
		assertEquals("24500", text(game.scoreView));
	}

	@Test
	public void buildingShooterAddsUnderTheLowestAndClearsAFullRow() throws Exception {
		TetrisGameScreen game = startGame(4, TetrisGameScreen.class);
		Cell[][] board = game.boardCells;
		// Row 0 is lit except column 3. A shot from column 4 adds a block under that column's
		// lowest lit cell, at (1, 4).
		clearRows(board, game.rowBits);
		for (int j = 0; j < 10; j++) {
			if (j != 3) {
				light(board, game.rowBits, 0, j);
			}
		}
		click(R.id.play_rotate_btn);
		assertEquals(1, board[1][4].state);
		click(R.id.play_left_btn);
		// A shot from column 3 fills (0, 3) and completes row 0, which scores 100 and clears; the
		// row below moves up, so (1, 4) becomes (0, 4).
		click(R.id.play_rotate_btn);
		assertEquals("100", text(game.scoreView));
		assertEquals(1, board[0][4].state);
		assertEquals(-1, board[0][3].state);
		assertEquals(-1, board[1][4].state);

		// A lit cell in row 17, just above the gun's tip, makes advanceRows end the game.
		light(board, game.rowBits, 17, 0);
		game.advanceRows();
		assertTrue(game.paused);
	}

	@Test
	public void gunReachesBothEdges() throws Exception {
		TetrisGameScreen game = startGame(4, TetrisGameScreen.class);
		Cell[][] board = game.boardCells;
		// Six lefts from column 4 stop at 0, with base cells 0 and 1 lit. Eleven rights then stop
		// at 9, with the tip at (18, 9).
		for (int i = 0; i < 6; i++) {
			click(R.id.play_left_btn);
		}
		assertEquals(1, board[18][0].state);
		assertEquals(1, board[19][1].state);
		assertEquals(-1, board[19][2].state);
		for (int i = 0; i < 11; i++) {
			click(R.id.play_right_btn);
		}
		assertEquals(1, board[18][9].state);
		assertEquals(1, board[19][8].state);
		assertEquals(-1, board[18][0].state);
	}

	@Test
	public void erasingShooterRemovesTheLowestBlock() throws Exception {
		RandomGameScreen game = startGame(5, RandomGameScreen.class);
		Cell[][] board = game.boardCells;
		// Two lit cells in column 4. The shot removes only the lower one, at row 1, scores 10 and
		// stores it as mode 5's hi score.
		clearRows(board, game.rowBits);
		light(board, game.rowBits, 0, 4);
		light(board, game.rowBits, 1, 4);
		click(R.id.play_rotate_btn);
		assertEquals(-1, board[1][4].state);
		assertEquals(1, board[0][4].state);
		assertEquals("10", text(game.scoreView));
		assertEquals(10, GamePrefs.getInstance(activity).getHiScore(5));
	}
}
