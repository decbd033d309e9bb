/*
 * Each timer tick passes one ClassicMoveRunnable to postToUi instead of moving on the timer
 * thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class ClassicMoveTask extends TimerTask {

	final ClassicGameFragment game;

	ClassicMoveTask(ClassicGameFragment outer) {
		this.game = outer;
	}

	public void run() {
		game.postToUi(new ClassicMoveRunnable(this));
	}
}
