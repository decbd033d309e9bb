package com.zalsatro.game.retro;

import java.util.TimerTask;

/**
 * Timer task whose every period is one row advance.
 */
class TetrisTickTask extends TimerTask {
	final TetrisGameScreen game;

	TetrisTickTask(TetrisGameScreen game) {
		this.game = game;
	}

	public void run() {
		// Executes the Runnable on the UI thread
		game.postToUi(new TetrisTickRunnable(this));
	}

}
