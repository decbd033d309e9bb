package com.zalsatro.game.retro;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so it only posts work and touches no views.
 */
class LevelPreviewTickTask extends TimerTask {
	final LevelSelectScreen game;

	LevelPreviewTickTask(LevelSelectScreen game) {
		this.game = game;
	}

	public void run() {
		// Executes the Runnable on the UI thread
		game.postToUi(new LevelPreviewTickRunnable(this));
	}

}
