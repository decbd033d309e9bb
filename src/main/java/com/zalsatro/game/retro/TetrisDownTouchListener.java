/*
 * Drops the piece faster while the down button is held. A press sets currentDelay to a fifth of
 * baseDelay and restarts the fall timer, and a release restores baseDelay. For example, speed 1
 * gives 600 ms, so holding drops every 120 ms. Touches are ignored while paused.
 */
package com.zalsatro.game.retro;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;

class TetrisDownTouchListener implements View.OnTouchListener {

	final TetrisGameFragment game;
	private final Button button;

	TetrisDownTouchListener(TetrisGameFragment outer, Button button) {
		this.game = outer;
		this.button = button;
	}

	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean handled = false;
		if (!game.paused) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				game.currentDelay = game.baseDelay / 5;
				button.setBackgroundResource(R.drawable.button_clicked);
				game.timer.cancel();
				game.startTimer();
				handled = true;
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				button.setBackgroundResource(R.drawable.button);
				game.currentDelay = game.baseDelay;
				game.timer.cancel();
				game.startTimer();
			}
		}
		return handled;
	}
}
