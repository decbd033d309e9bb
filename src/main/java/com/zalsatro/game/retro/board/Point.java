/*
 * A mutable board position given as row and column.
 */
package com.zalsatro.game.retro.board;

public class Point {

	public int row;
	public int column;

	public Point(int row, int column) {
		this.row = row;
		this.column = column;
	}
}
