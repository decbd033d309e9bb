/*
 * Each timer tick passes one TetrisEndRunnable to postToUi instead of running it on the timer
 * thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class TetrisEndTask extends TimerTask {

	final TetrisGameFragment game;

	TetrisEndTask(TetrisGameFragment outer) {
		this.game = outer;
	}

	public void run() {
		game.postToUi(new TetrisEndRunnable(this));
	}
}
