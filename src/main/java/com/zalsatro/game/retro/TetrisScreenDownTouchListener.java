/*
 * While the down button is held, the game ticks at a fifth of its base delay, and it returns to
 * the base rate on release. Touches are ignored while paused.
 */
package com.zalsatro.game.retro;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;

class TetrisScreenDownTouchListener implements View.OnTouchListener {
	private final Button button;
	final TetrisGameScreen game;
	

	TetrisScreenDownTouchListener(TetrisGameScreen game,
			Button down) {
		this.game = game;
		this.button = down;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if (!game.paused){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
    			// Speed 1 gives 2900 ms normally and 580 ms held. The timer is cancelled and
    			// rescheduled because its period is fixed.
    			game.tickDelay = game.baseDelay / 5;
    			button.setBackgroundResource(R.drawable.button_clicked);
                game.timer.cancel();
                game.startTimer();
                handled = true;
    		}			
    		else if(event.getAction() == MotionEvent.ACTION_UP){
    			button.setBackgroundResource(R.drawable.button);
    			game.tickDelay = game.baseDelay;
                game.timer.cancel();
                game.startTimer();
                handled = false;
    		}	
    	}
		return handled;
	}

}
