package com.zalsatro.game.retro;

import java.util.TimerTask;

/**
 * Posts each 20 ms explosion step to the UI thread.
 */
class TetrisExplosionTask extends TimerTask {
	final TetrisGameScreen game;

	TetrisExplosionTask(TetrisGameScreen game) {
		this.game = game;
	}

	public void run() {
		// Executes the Runnable on the UI thread
		game.postToUi(new TetrisExplosionRunnable(this));
	}
}
