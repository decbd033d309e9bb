/*
 * Runs one splash animation step by calling the fragment's showNextPattern.
 */
package com.zalsatro.game.retro;

class SplashTickRunnable implements Runnable {

	final SplashTickTask task;

	SplashTickRunnable(SplashTickTask outer) {
		this.task = outer;
	}

	public void run() {
		task.fragment.showNextPattern();
	}
}
