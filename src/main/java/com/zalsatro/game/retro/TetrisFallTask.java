/*
 * Each timer tick passes one TetrisFallRunnable to postToUi instead of running it on the timer
 * thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class TetrisFallTask extends TimerTask {

	final TetrisGameFragment game;

	TetrisFallTask(TetrisGameFragment outer) {
		this.game = outer;
	}

	public void run() {
		game.postToUi(new TetrisFallRunnable(this));
	}
}
