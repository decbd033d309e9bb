/*
 * Runs a falling-block game on a 20 by 10 board where 1 is a settled block, 0 a block of the
 * falling piece and -1 empty. rowMasks mirrors the settled blocks as column bits. A fall timer
 * restarted at currentDelay moves the piece down through TetrisFallTask until it cannot move. Then
 * spawnPiece settles the piece, clears full rows and brings in the previewed shape. A spawn onto a
 * settled cell ends the game with a fill sweep.
 */
package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Piece;
import com.zalsatro.game.retro.board.Point;
import com.zalsatro.game.retro.core.ShapeTables;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class TetrisGameFragment extends BasePlayFragment {

	private int score;
	private Piece piece = null;
	/**
	 * Index 0 to 6 of the shape in the preview. It is -1 before the first spawn, which builds a
	 * Piece with the no-argument constructor.
	 */
	private int shapeIndex = -1;
	/**
	 * Fall interval in ms, 650 - 50 * speed, so speed 1 gives 600.
	 */
	int baseDelay;
	int currentDelay;
	// one bit per column; 1023 marks a full row
	public int[] rowMasks;

	/**
	 * Resets the interval and score and spawns the first piece. The fall timer is started
	 * separately.
	 */
	private void startRound() {
		currentDelay = baseDelay;
		spawnPiece();
		score = 0;
	}

	final void spawnPiece() {

		// Settles the old piece by marking its on-board cells 1 and adding each column bit to
		// rowMasks. Blocks at negative rows, still above the board, are dropped. The addition
		// keeps rowMasks matching the cells only while each settled cell is added once.
		if (piece != null) {
			ArrayList<Point> blockList = piece.blocks;
			for (int i = 0; i < blockList.size(); i++) {
				Point block = blockList.get(i);
				if (block.row >= 0) {
					boardCells[block.row][block.column].setState(1);
					rowMasks[block.row] += 1 << block.column;
				}
			}
		}

		// Full rows are cleared before the new piece is drawn, so its collision check sees the
		// shifted board.
		clearFullRows();
		// The new piece uses the shape shown in the preview. A fresh shapeIndex is then drawn for
		// the next preview.
		if (shapeIndex == -1) {
			piece = new Piece();
		} else {
			piece = new Piece(shapeIndex);
		}
		shapeIndex = new Random().nextInt(7);

		playSound(R.raw.block_rotate);

		// Clears the 4 by 4 preview, then lights the rotation-0 cells of the next shape within its
		// size from ShapeTables.
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				nextBlockCells[i][j].setState(-1);
			}
		}

		for (int i = 0; i < ShapeTables.pieceSizes[shapeIndex]; i++) {
			for (int j = 0; j < ShapeTables.pieceSizes[shapeIndex]; j++) {
				if (ShapeTables.getShape(shapeIndex, 0)[i][j] == 1) {
					nextBlockCells[i][j].setState(1);
				}
			}
		}
		// If any on-board block of the new piece sits on a settled cell, the game ends. Blocks
		// checked before that one are already drawn as 0.
		for (int i = 0; i < piece.blocks.size(); i++) {
			if (piece.blocks.get(i).row >= 0) {
				if (boardCells[piece.blocks.get(i).row][piece.blocks.get(i).column].state == 1) {
					gameOver();
					return;
				} else {
					boardCells[piece.blocks.get(i).row][piece.blocks.get(i).column]
							.setState(0);
				}
			}
		}
	}

	/**
	 * Finds the first full row from the top and extends the run down while rows stay full. If no
	 * row is full, the defaults 19 and 0 make the check below fail. Otherwise it scores 100 per
	 * row, shifts rows at or above bottomRow down by the run length, and empties rows whose source
	 * lies above the board. It then recurses for any further run. Example: full rows 18 and 19
	 * score 200, and row 19 takes row 17.
	 */
	private void clearFullRows() {
		int topRow = 19;
		int bottomRow = 0;
		for (int i = 0; i < 20; i++) {
			if (rowMasks[i] == 1023) {
				topRow = i;
				break;
			}
		}
		for (int i = topRow; i < 20 && rowMasks[i] == 1023; i++) {
			bottomRow = i;
		}
		if (topRow <= bottomRow) {
			score += (bottomRow - topRow + 1) * 100;
			scoreView.setText(String.valueOf(score));
			if (score > prefs.getHiScore(1)) {
				prefs.setHiScore(score, 1);
				hiScoreView.setText(String.valueOf(prefs.getHiScore(1)));
			}
			for (int i = bottomRow; i >= 0; i--) {
				if ((i - (bottomRow - topRow) - 1) >= 0) {
					rowMasks[i] = rowMasks[i - (bottomRow - topRow) - 1];
				} else {
					rowMasks[i] = 0;
				}
				for (int j = 0; j < 10; j++) {
					if ((i - (bottomRow - topRow) - 1) >= 0) {
						boardCells[i][j]
								.setState(boardCells[i - (bottomRow - topRow) - 1][j].state);
					} else {
						boardCells[i][j].setState(-1);
					}
				}
			}
			playSound(R.raw.delete_line);
			clearFullRows();
		}
	}

	/**
	 * Pauses, then reuses timer for a 20 ms fill that lights cell (0,0) first and lets
	 * TetrisEndRunnable sweep the rest.
	 */
	private void gameOver() {
		pauseGame();
		playSound(R.raw.bigboom);
		fillRow = 0;
		fillCol = 0;
		timer.cancel();
		timer = new Timer();
		boardCells[fillRow][fillCol].setState(1);
		timer.scheduleAtFixedRate(new TetrisEndTask(this), 0, 20);
	}

	/**
	 * Seeds the bottom level - 1 rows with random masks from 0 to 1022. Because 1023 is never
	 * drawn, no seeded row starts full, and each set bit lights its cell. Level 1 seeds no rows,
	 * and level 3 seeds rows 19 and 18.
	 */
	private void seedRows() {
		rowMasks = new int[20];
		for (int i = 0; i < 20; i++) {
			rowMasks[i] = 0;
		}
		for (int i = 19; i > 19 - level + 1; i--) {
			rowMasks[i] = new Random().nextInt(1023);
			for (int j = 0; j < 10; j++) {
				if ((rowMasks[i] & 1 << j) != 0) {
					boardCells[i][j].setState(1);
				}
			}
		}
	}

	/**
	 * Current cell of the game-over fill, advanced by TetrisEndRunnable.
	 */
	public int fillRow;
	public int fillCol;

	/**
	 * Erases every drawn block before moving any, so a block's new cell is not cleared by another
	 * block's old one. No bounds are checked here, so callers test canMove first. Blocks at
	 * negative rows move but are not drawn.
	 */
	void movePiece(int verticalDelta, int horizontalDelta) {
		for (int i = 0; i < piece.blocks.size(); i++) {
			if (piece.blocks.get(i).row >= 0) {
				boardCells[piece.blocks.get(i).row][piece.blocks.get(i).column]
						.setState(-1);
			}
		}
		for (int i = 0; i < piece.blocks.size(); i++) {
			piece.blocks.get(i).row += verticalDelta;
			piece.blocks.get(i).column += horizontalDelta;
			if (piece.blocks.get(i).row >= 0) {
				boardCells[piece.blocks.get(i).row][piece.blocks.get(i).column]
						.setState(0);
			}
		}
		piece.row += verticalDelta;
		piece.column += horizontalDelta;
	}

	/**
	 * True when every block moved by the deltas stays above row 20, within columns 0 to 9 and off
	 * settled cells. Negative rows are allowed without a cell check. The piece's own cells are 0,
	 * so they never block it.
	 */
	boolean canMove(int verticalDelta, int horizontalDelta) {
		for (int i = 0; i < piece.blocks.size(); i++) {
			int newRow = piece.blocks.get(i).row + verticalDelta;
			int newCol = piece.blocks.get(i).column + horizontalDelta;
			if (newRow >= 20 || newCol < 0
					|| newCol >= 10
					|| (newRow >= 0 && (boardCells[newRow][newCol].state == 1))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each call makes a new Timer, so callers that restart the fall cancel the old one first.
	 */
	@Override
	protected void startTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new TetrisFallTask(this), 0, currentDelay);
	}

	/**
	 * Slot 1 holds this game's high score, and the down button gets the hold-to-drop listener.
	 */
	@Override
	protected void bindControls() {
		hiScoreView.setText(String.valueOf(prefs.getHiScore(1)));

		Button play_down_btn = (Button) d().findViewById(
				R.id.play_down_btn);
		play_down_btn
				.setOnTouchListener(new TetrisDownTouchListener(this, play_down_btn));
	}

	/**
	 * seedRows runs before startRound, so the first piece is checked against seeded rows.
	 * startRound precedes startTimer because the fall task reads piece, which stays null until the
	 * first spawn.
	 */
	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		initViews();
		bindControls();
		buildBoard();
		seedRows();
		startRound();
		startTimer();
	}

	/**
	 * Missing keys default to level 1 and speed 1. Level sets how many rows seedRows fills.
	 */
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		Bundle bundle = b();
		level = bundle.getInt("LEVEL", 1);
		speed = bundle.getInt("SPEED", 1);
		baseDelay = 650 - speed * 50;
	}

	@Override
	public void l() {
		pauseGame();
		super.l();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.play_rotate_btn:
			if (!paused) {
				playSound(R.raw.block_move);
				// The grid returned by rotate replaces boardCells.
				boardCells = piece.rotate(boardCells);
			}
			break;
		case R.id.play_left_btn:
			// Move shape left
			if (!paused && canMove(0, -1)) {
				movePiece(0, -1);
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
		case R.id.play_right_btn:
			// Move shape right
			if (!paused && canMove(0, 1)) {
				movePiece(0, 1);
			}
			break;
		default:
			break;
		}
	}
}
