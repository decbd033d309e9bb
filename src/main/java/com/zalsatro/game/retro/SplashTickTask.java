/*
 * Each timer tick passes one SplashTickRunnable to postToUi, so showNextPattern does not run on
 * the timer thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class SplashTickTask extends TimerTask {

	final SplashBoardFragment fragment;

	SplashTickTask(SplashBoardFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.postToUi(new SplashTickRunnable(this));
	}
}
