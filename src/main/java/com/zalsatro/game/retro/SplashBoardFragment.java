/*
 * Animates the splash board with a 200 ms timer that calls showNextPattern through SplashTickTask.
 * The phases cycle through drawing the splash.txt pattern twice and then clearing every cell. Any
 * click cancels the timer and opens the level select screen.
 */
package com.zalsatro.game.retro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;

public class SplashBoardFragment extends BasePlayFragment {

	private int phase;

	/**
	 * Starting from 0, phase runs 1, 2, 0, so the pattern shows for two ticks and the board is
	 * blank for one.
	 */
	final void showNextPattern() {
		phase = (phase + 1) % 3;
		if (phase == 0) {
			for (int i = 0; i < 20; ++i) {
				for (int j = 0; j < 10; ++j) {
					boardCells[i][j].setState(-1);
				}
			}
			return;
		}
		try {
			BufferedReader lineReader = new BufferedReader(new InputStreamReader(
					d().getAssets().open("splash.txt")));
			// Rereads the asset on each call. Each of up to 20 lines sets one row: '0' lights a
			// cell and any other character clears it. Lines need at least 10 characters or charAt
			// throws, and a failed read leaves whatever rows were drawn.
			String line = lineReader.readLine();
			int i = 0;
			while (line != null && i < 20) {
				for (int j = 0; j < 10; j++) {
					if (line.charAt(j) == '0') {
						boardCells[i][j].setState(1);
					} else {
						boardCells[i][j].setState(-1);
					}
				}
				line = lineReader.readLine();
				++i;
			}
			lineReader.close();
		} catch (IOException e) {
		}
	}

	public static void attachActivity(Activity activity) {
	}

	/**
	 * phase is reset so each new timer starts from the first pattern.
	 */
	@Override
	protected void startTimer() {
		timer = new Timer();
		phase = 0;
		timer.scheduleAtFixedRate(new SplashTickTask(this), 0, 200);
	}

	@Override
	protected void bindControls() {
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		initViews();
		bindControls();
		buildBoard();
		onGameStarted();
		startTimer();
		attachActivity(d());
	}

	/**
	 * The splash always runs at speed 1 and level 1.
	 */
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		speed = 1;
		level = 1;
	}

	@Override
	public void o() {
		super.o();
	}

	@Override
	public void onClick(View v) {
		// Cancel timer
		this.timer.cancel();
		// Go to new page
		this.showFragment(new LevelSelectScreen());
	}
}
