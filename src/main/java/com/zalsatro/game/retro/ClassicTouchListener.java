/*
 * Speeds the snake while its button is held. A press sets currentDelay to a third of baseDelay and
 * restarts the move timer, and a release restores baseDelay. For example, 500 ms becomes 166 ms.
 * Touches are ignored while paused.
 */
package com.zalsatro.game.retro;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;

class ClassicTouchListener implements View.OnTouchListener {

	final ClassicGameFragment game;
	private final Button button;

	ClassicTouchListener(ClassicGameFragment outer, Button button) {
		this.game = outer;
		this.button = button;
	}

	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean handled = false;
		if (!game.paused) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// Pressing before the snake has started also sets it moving right.
				if (game.snake.direction == -1) {
					game.snake.direction = 1;
				}
				game.currentDelay = game.baseDelay / 3;
				button.setBackgroundResource(R.drawable.button_clicked);
				if (game.timer != null) {
					game.timer.cancel();
				}
				game.startTimer();
				// Only the press reports the touch as handled, and the release returns false.
				handled = true;
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				button.setBackgroundResource(R.drawable.button);
				game.currentDelay = game.baseDelay;
				if (game.timer != null) {
					game.timer.cancel();
				}
				game.startTimer();
			}
		}
		return handled;
	}
}
