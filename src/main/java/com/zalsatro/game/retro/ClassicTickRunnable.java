/*
 * Blinks the food cell, toggling it between 1 and -1. The first call after placement finds state 0
 * and so sets it to 1.
 */
package com.zalsatro.game.retro;

class ClassicTickRunnable implements Runnable {

	final ClassicTickTask task;

	ClassicTickRunnable(ClassicTickTask outer) {
		this.task = outer;
	}

	public void run() {
		if (task.game.boardCells[task.game.foodRow][task.game.foodCol].state == 1) {
			task.game.boardCells[task.game.foodRow][task.game.foodCol].setState(-1);
		} else {
			task.game.boardCells[task.game.foodRow][task.game.foodCol].setState(1);
		}
	}
}
