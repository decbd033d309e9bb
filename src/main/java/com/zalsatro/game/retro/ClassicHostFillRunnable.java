/*
 * Sweeps a fill across the board one cell per call in serpentine order, using the game's cursorRow
 * and cursorCol and lighting each reached cell. When the sweep reaches row 20, it cancels the
 * game's timer and shows the level select screen instead of writing a cell.
 */
package com.zalsatro.game.retro;

class ClassicHostFillRunnable implements Runnable {

	final AnimationTask task;

	ClassicHostFillRunnable(AnimationTask task) {
		this.task = task;
	}

	public void run() {
		if (task.game.cursorRow % 2 == 0) {
			task.game.cursorCol++;
		} else {
			task.game.cursorCol--;
		}
		if (task.game.cursorCol == 10 || task.game.cursorCol == -1) {
			task.game.cursorRow++;
			if (task.game.cursorRow % 2 == 0) {
				task.game.cursorCol = 0;
			} else {
				task.game.cursorCol = 9;
			}
		}
		if (task.game.cursorRow == 20) {
			task.game.timer.cancel();
			task.game.showFragment(new LevelSelectScreen());
		} else {
			task.game.boardCells[task.game.cursorRow][task.game.cursorCol]
					.setState(1);
		}
	}
}
