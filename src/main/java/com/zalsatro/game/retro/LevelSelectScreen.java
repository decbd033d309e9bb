/*
 * Lets the player pick a game mode, speed and level while a timer animates a preview of the chosen
 * mode on the board. Every 400 ms a LevelPreviewTickTask posts work to the UI thread that loads
 * the next asset frame, so mode and frame are shared with the click handler. Start cancels that
 * timer and opens the mode's game fragment, with level and speed in a Bundle.
 */
package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;

import com.zalsatro.com.retrogames.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;

public class LevelSelectScreen extends BasePlayFragment {
	
	int mode, frame;


	/**
	 * Reads the asset named mode_frame.txt (mode 2, frame 3 gives "2_3.txt") and paints up to 20
	 * rows of 10 cells: '0' fills a cell and any other character clears it. A missing asset leaves
	 * the board unchanged, and each line needs at least 10 characters.
	 */
	void loadLevelFile(int modeNumber, int frameNumber) {
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(d()
					.getAssets().open(
							String.valueOf(modeNumber) + "_"
									+ String.valueOf(frameNumber) + ".txt")));
		} catch (IOException e) {
			return;
		}
		int y = 0;
		String line;
		try {
			line = reader.readLine();
			while ((line != null) && (y < 20)) {
				for (int x = 0; x < 10; x++) {
					if (line.charAt(x) == '0')
					{
						boardCells[y][x].setState(1);
					}
					else
						boardCells[y][x].setState(-1);
				}
				
			    line = reader.readLine();
			    y++;
			}
			reader.close();
		} catch (IOException e) {

		}
	}

	@Override
	protected void startTimer() {
		//Sets a timer that shows the next preview frame via loadLevelFile() at regular intervals
		//on the UI thread
		timer = new Timer();
		timer.scheduleAtFixedRate(new LevelPreviewTickTask(this), 0, 400);
	}

	
	/**
	 * shows the high score of the selected mode
	 */
	@Override
	protected void bindControls() {
		hiScoreView.setText(String.valueOf(prefs.getHiScore(1)));
	}

	

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		speed = 1;
    	level = 1;
	}
	
	@Override
	public void e(Bundle savedInstanceState) {
		super.e(savedInstanceState);
		initViews();
        bindControls();
        buildBoard();
        onGameStarted();
        frame=0;
        mode=0;
        startTimer();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_down_btn:
			if (speed > 1){
				speed--;
				speedView.setText(String.valueOf(speed));
			}
			break;
		case R.id.play_up_btn:
			if (speed < 10){
				speed++;
				speedView.setText(String.valueOf(speed));
			}
			break;
		case R.id.play_left_btn:
			if (level > 1){
				level--;
				levelView.setText(String.valueOf(level));
			}	

			break;
		case R.id.play_right_btn:
			if (level < 10){
				level++;
				levelView.setText(String.valueOf(level));
			}
			break;
		case R.id.play_rotate_btn:
			// Mode cycles 0 to 4, while high scores and asset files use mode+1. Resetting frame
			// restarts the preview at its first file.
			mode = (mode + 1) % 5;	
			hiScoreView.setText(String.valueOf(prefs.getHiScore(mode+1)));
			frame = 0;
			break;
		case R.id.play_start_btn:
			// Cancelling first stops preview ticks from writing to the board after the switch.
			if(timer!=null)
				timer.cancel();
			
			android.support.a.a.o fragment = new TetrisGameFragment();
			switch (mode) {
			case 1:
				fragment = new PlayFragment(); 
				break;
			case 2:
				fragment = new ClassicGameFragment(); 
				break;

			case 3:
				fragment = new TetrisGameScreen(); 
				break;

			case 4:
				fragment = new RandomGameScreen(); 
				break;

			default:
				break;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("LEVEL", level);
			bundle.putInt("SPEED", speed);
			fragment.b(bundle);
			
			showFragment(fragment);
			break;

		}
	}

}
