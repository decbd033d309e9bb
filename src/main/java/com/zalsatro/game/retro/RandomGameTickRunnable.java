package com.zalsatro.game.retro;

class RandomGameTickRunnable implements Runnable {
	final RandomGameTickTask task;

	RandomGameTickRunnable(RandomGameTickTask task1) {
		this.task = task1;
	}

	@Override
	public void run() {
		task.game.advanceRows();

	}

}
