/*
 * Advances the game-over fill one cell per call, serpentine style: even rows go rightward and odd
 * rows leftward. Reaching row 20 cancels the timer and shows level select.
 */
package com.zalsatro.game.retro;

class TetrisEndRunnable implements Runnable {

	final TetrisEndTask task;

	TetrisEndRunnable(TetrisEndTask outer) {
		this.task = outer;
	}

	public void run() {
		if (task.game.fillRow % 2 == 0) {
			task.game.fillCol++;
		} else {
			task.game.fillCol--;
		}
		// For example, row 1 column 0 steps to column -1, so the fill moves to row 2 and restarts
		// at column 0.
		if (task.game.fillCol == 10 || task.game.fillCol == -1) {
			task.game.fillRow++;
			if (task.game.fillRow % 2 == 0) {
				task.game.fillCol = 0;
			} else {
				task.game.fillCol = 9;
			}
		}
		if (task.game.fillRow == 20) {
			task.game.timer.cancel();
			task.game.showFragment(new LevelSelectScreen());
		} else {
			task.game.boardCells[task.game.fillRow][task.game.fillCol].setState(1);
		}
	}
}
