/*
 * Each ticker tick passes one ClassicTickRunnable to postToUi to blink the food off the timer
 * thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class ClassicTickTask extends TimerTask {

	final ClassicGameFragment game;

	ClassicTickTask(ClassicGameFragment outer) {
		this.game = outer;
	}

	public void run() {
		game.postToUi(new ClassicTickRunnable(this));
	}
}
