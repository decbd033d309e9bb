/*
 * Tracks the falling piece's shape, rotation, square position and lit cells. Cells always come
 * from ShapeTables at the current row and column, and rotate only commits a quarter turn when
 * every new cell fits.
 */
package com.zalsatro.game.retro.board;

import com.zalsatro.game.retro.core.ShapeTables;

import java.util.ArrayList;
import java.util.Random;

/**
 * the falling piece: its square's top-left row and column and its four cells
 */
public class Piece {

	public ArrayList<Point> blocks;
	public int row;
	public int column;
	private final int shape;
	private int rotation;

	public Piece() {
		// Picks one of the seven shapes, 0 to 6, uniformly.
		this(new Random().nextInt(7));
	}

	public Piece(int shape) {
		this.shape = shape;
		row = 0;
		// Centres the shape's square on the 10-wide board with integer division: size 4 gives
		// column 3, size 2 gives 4, and size 3 gives (10-3)/2 = 3.
		column = (10 - ShapeTables.pieceSizes[shape]) / 2;
		blocks = cellsOf(0);
	}

	/**
	 * Offsets each lit cell of the square by the piece's current row and column, so the result
	 * follows wherever the piece has moved.
	 */
	private ArrayList<Point> cellsOf(int rotation) {
		ArrayList<Point> cells = new ArrayList<Point>();
		int[][] square = ShapeTables.getShape(shape, rotation);
		for (int i = 0; i < square.length; i++) {
			for (int j = 0; j < square.length; j++) {
				if (square[i][j] == 1) {
					cells.add(new Point(row + i, column + j));
				}
			}
		}
		return cells;
	}

	/**
	 * turns the piece when its turned cells are free and inside the board
	 */
	public Cell[][] rotate(Cell[][] board) {
		ArrayList<Point> turned = cellsOf((rotation + 1) % 4);
		for (Point p : turned) {
			// Rows above the top are allowed. Only settled cells (state 1) block, since the
			// piece's own cells are state 0 and may overlap the turned ones.
			if (p.column < 0 || p.column >= 10 || p.row >= 20
					|| (p.row >= 0 && board[p.row][p.column].state == 1)) {
				// On a blocked turn, blocks and rotation stay as they were.
				return board;
			}
		}
		// Clears the old cells before lighting the new ones, so cells shared by both positions end
		// up lit.
		for (Point p : blocks) {
			if (p.row >= 0) {
				board[p.row][p.column].setState(-1);
			}
		}
		for (Point p : turned) {
			if (p.row >= 0) {
				board[p.row][p.column].setState(0);
			}
		}
		blocks = turned;
		rotation = (rotation + 1) % 4;
		return board;
	}
}
