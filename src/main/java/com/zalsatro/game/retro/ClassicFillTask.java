/*
 * Each timer tick passes one ClassicFillRunnable to postToUi instead of running it on the timer
 * thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class ClassicFillTask extends TimerTask {

	final ClassicGameFragment game;

	ClassicFillTask(ClassicGameFragment outer) {
		this.game = outer;
	}

	public void run() {
		game.postToUi(new ClassicFillRunnable(this));
	}
}
