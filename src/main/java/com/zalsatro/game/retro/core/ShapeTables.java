package com.zalsatro.game.retro.core;

/**
 * the seven four-cell pieces, each in a square of its size
 */
public class ShapeTables {

	public static final int[] pieceSizes = { 4, 2, 3, 3, 3, 3, 3 };

	private static final int[][][] shapes = {
			{ { 0, 0, 0, 0 }, { 1, 1, 1, 1 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } },
			{ { 1, 1 }, { 1, 1 } },
			{ { 0, 1, 0 }, { 1, 1, 1 }, { 0, 0, 0 } },
			{ { 0, 1, 1 }, { 1, 1, 0 }, { 0, 0, 0 } },
			{ { 1, 1, 0 }, { 0, 1, 1 }, { 0, 0, 0 } },
			{ { 1, 0, 0 }, { 1, 1, 1 }, { 0, 0, 0 } },
			{ { 0, 0, 1 }, { 1, 1, 1 }, { 0, 0, 0 } } };

	/**
	 * the shape turned clockwise rotation times, 1 where a cell is lit
	 */
	public static int[][] getShape(int shape, int rotation) {
		int size = pieceSizes[shape];
		int[][] square = shapes[shape];
		for (int r = 0; r < rotation % 4; r++) {
			int[][] turned = new int[size][size];
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					turned[j][size - 1 - i] = square[i][j];
				}
			}
			square = turned;
		}
		return square;
	}
}
