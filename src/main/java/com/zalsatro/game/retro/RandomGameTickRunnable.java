/*
 * Runs one advanceRows step of the random game on the UI thread.
 */
package com.zalsatro.game.retro;

class RandomGameTickRunnable implements Runnable {
	final RandomGameTickTask task;

	RandomGameTickRunnable(RandomGameTickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.game.advanceRows();

	}

}
