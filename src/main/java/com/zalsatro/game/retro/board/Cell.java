package com.zalsatro.game.retro.board;

import android.widget.ImageView;

/**
 * one LCD cell of the board: -1 off, 0 lit and moving (piece, food), 1 lit
 * and settled (blocks, walls, cars)
 */
public class Cell {

	public ImageView view;
	public int state;

	public void setState(int state) {
		this.state = state;
		view.setAlpha(state == -1 ? 0.1f : 1f);
	}
}
