package com.zalsatro.game.retro;

class TetrisTickRunnable implements Runnable {
	final TetrisTickTask task;

	TetrisTickRunnable(TetrisTickTask task1) {
		this.task = task1;
	}

	@Override
	public void run() {
		task.game.advanceRows();

	}

}
