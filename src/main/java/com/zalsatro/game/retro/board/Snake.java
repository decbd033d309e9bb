/*
 * Keeps the snake's cells with the head last. Each step drops the tail cell and appends a new head
 * one step along the current direction, marking it settled.
 */
package com.zalsatro.game.retro.board;

import com.zalsatro.game.retro.ClassicGameFragment;

import java.util.ArrayList;

public class Snake {

	// head last
	public ArrayList<Point> body = new ArrayList<Point>();
	// -1 until the first press, then an index of ClassicGameFragment.rowDeltas
	public int direction = -1;

	public Snake() {
		// Starts three cells long in row 9, columns 1 to 3, with the head at (9, 3).
		for (int j = 1; j <= 3; j++) {
			body.add(new Point(9, j));
		}
	}

	public void grow(Cell[][] board, int row, int column) {
		body.add(new Point(row, column));
		board[row][column].setState(1);
	}

	public void step(Cell[][] board) {
		Point head = body.get(body.size() - 1);
		Point tail = body.remove(0);
		board[tail.row][tail.column].setState(-1);
		// Needs direction set to a valid index first. At -1 the array lookup throws.
		grow(board, head.row + ClassicGameFragment.rowDeltas[direction],
				head.column + ClassicGameFragment.colDeltas[direction]);
	}
}
