package com.zalsatro.game.retro.board;

/**
 * the gun at the bottom: its tip at row 18 in column, its base in row 19
 */
public class Paddle {

	public int column = 4;

	public Paddle(Cell[][] board) {
		draw(board, 1);
	}

	private void draw(Cell[][] board, int state) {
		board[18][column].setState(state);
		for (int j = column - 1; j <= column + 1; j++) {
			if (j >= 0 && j < 10) {
				board[19][j].setState(state);
			}
		}
	}

	public void move(Cell[][] board, int delta) {
		if (column + delta >= 0 && column + delta < 10) {
			draw(board, -1);
			column += delta;
			draw(board, 1);
		}
	}
}
