package com.zalsatro.game.retro.board;

/**
 * a car four rows tall and three columns wide, drawn from its top-left cell
 */
public class Brick {

	private static final int[][] SHAPE = { { 0, 1, 0 }, { 1, 1, 1 },
			{ 0, 1, 0 }, { 1, 0, 1 } };

	public int row;
	public int column;

	public Brick(Cell[][] board, int row, int column) {
		this.row = row;
		this.column = column;
		draw(board, 1);
	}

	private boolean draw(Cell[][] board, int state) {
		boolean crash = false;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				if (SHAPE[i][j] == 1 && row + i >= 0 && row + i < 20) {
					crash |= board[row + i][column + j].state != -1;
					board[row + i][column + j].setState(state);
				}
			}
		}
		return crash;
	}

	/**
	 * moves the car, returning false when it runs onto a lit cell
	 */
	public boolean move(Cell[][] board, int dRow, int dCol) {
		draw(board, -1);
		row += dRow;
		column += dCol;
		return !draw(board, 1);
	}
}
