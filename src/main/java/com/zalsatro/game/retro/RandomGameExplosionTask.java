package com.zalsatro.game.retro;

import java.util.TimerTask;

/**
 * Posts each 20 ms explosion step to the UI thread.
 */
class RandomGameExplosionTask extends TimerTask {
	final RandomGameScreen game;

	RandomGameExplosionTask(RandomGameScreen game) {
		this.game = game;
	}

	public void run() {
		// Executes the Runnable on the UI thread
		game.postToUi(new RandomGameExplosionRunnable(this));
	}
}
