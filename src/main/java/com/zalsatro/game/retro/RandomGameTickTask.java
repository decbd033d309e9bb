package com.zalsatro.game.retro;

import java.util.TimerTask;

/**
 * Timer task whose every period is one row advance.
 */
class RandomGameTickTask extends TimerTask {
	final RandomGameScreen game;

	RandomGameTickTask(RandomGameScreen game) {
		this.game = game;
	}

	public void run() {
		// Executes the Runnable on the UI thread
		game.postToUi(new RandomGameTickRunnable(this));
	}

}
