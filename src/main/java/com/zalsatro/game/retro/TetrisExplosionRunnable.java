/*
 * Advances the game-over sweep by one cell per tick, filling rows in a snake pattern from the top.
 * Once row 19 is done, it stops the timer and shows level select.
 */
package com.zalsatro.game.retro;

class TetrisExplosionRunnable implements Runnable {
	final TetrisExplosionTask task;

	TetrisExplosionRunnable(TetrisExplosionTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.game.explosionRow % 2 == 0)
			task.game.explosionColumn++;
		else
			task.game.explosionColumn--;
		// Example: row 1, column -1 moves to row 2, column 0.
		if (task.game.explosionColumn == 10 || task.game.explosionColumn == -1) {
			task.game.explosionRow++;
			if (task.game.explosionRow % 2 == 0)
				task.game.explosionColumn = 0;
			else
				task.game.explosionColumn = 9;
		}
		if (task.game.explosionRow == 20) {
			task.game.timer.cancel();
			task.game.showFragment(new LevelSelectScreen());
		} else
			task.game.boardCells[task.game.explosionRow][task.game.explosionColumn].setState(1);
	}

}
