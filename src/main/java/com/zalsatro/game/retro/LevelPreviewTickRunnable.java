/*
 * Loads the next preview frame for the current mode, then moves frame through 0 to 3 and back, so
 * files 1 to 4 repeat.
 */
package com.zalsatro.game.retro;

class LevelPreviewTickRunnable implements Runnable {
	final LevelPreviewTickTask task;

	LevelPreviewTickRunnable(LevelPreviewTickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.game.loadLevelFile(task.game.mode+1, task.game.frame+1);
		task.game.frame = (task.game.frame +1) % 4;
	}

}
