/*
 * Performs one advanceRows step of the tetris screen on the UI thread.
 */
package com.zalsatro.game.retro;

class TetrisTickRunnable implements Runnable {
	final TetrisTickTask task;

	TetrisTickRunnable(TetrisTickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.game.advanceRows();

	}

}
