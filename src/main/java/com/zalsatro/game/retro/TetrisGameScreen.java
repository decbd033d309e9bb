package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Paddle;

import java.util.Random;
import java.util.Timer;

/**
 * Random rows advance as in RandomGameScreen. Here the player fires blocks up into gaps to
 * complete rows, and each full row scores 100.
 */
public class TetrisGameScreen extends BasePlayFragment {
	
	public int explosionRow;
	public int explosionColumn;
	public int[] rowBits;
	private int score;

	
	int tickDelay;
	int baseDelay;
	
	private Paddle paddle;
	
	private void resetTetrisGame(){
		tickDelay = baseDelay;
		paddle = new Paddle(boardCells);
		score = 0;
	}

	/**
	 * fires a block up the paddle's column, placing it next to the nearest
	 * filled cell
	 */
	private void dropPiece() {
		
		// Searches from row 17 upward for the first filled cell in the paddle's column and places
		// the block in the row below it.
		for (int y = 17; y >= 0; y--){
			if (boardCells[y][paddle.column].state ==1){
				// All rows below y were empty, so this holds only when y is 17 and row 18 is
				// already filled.
				if (boardCells[y + 1][paddle.column].state == 1){
					startExplosion();
				}
				else {
					// When y is 17 the block lands in row 18, and the next advanceRows ends the
					// game.
					boardCells[y+1][paddle.column].setState(1);
					rowBits[y+1] |= (1 << paddle.column);
					clearFullRow(y+1);
				}
				return;
			}
		}
		//if no piece found in column, place in row 0
		boardCells[0][paddle.column].setState(1);
		rowBits[0] |= (1 << paddle.column);
		clearFullRow(0);
		
	}


	/**
	 * moves all rows down by one row, the bottom row is dropped and a new
	 * random row is added to the top
	 */
	final void advanceRows(){
		
		// Blocks still in row 17 would be pushed past the block rows, so the game ends.
		if (rowBits[17] >0){
			startExplosion();			
		}

		//move current pieces down one row and update boardCell and rowbit array to match
		for (int y = 17; y > 0; y--){
			rowBits[y] = rowBits[y-1];
			for (int x = 0; x < 10; x++){
				if ( (rowBits[y] & (1 << x) ) == 0) boardCells[y][x].setState(-1);
				else{
					boardCells[y][x].setState(1);
				}
			}
		}
		// nextInt(1023) never returns 1023, so a new row never arrives already full.
		rowBits[0] = new Random().nextInt(1023);
		for (int x = 0; x < 10; x++){
				if ( (rowBits[0] & (1 << x) ) != 0) boardCells[0][x].setState(1);
				else boardCells[0][x].setState(-1);
		}
		// In this class, only dropPiece writes row 18's bits, so any block that lands there ends
		// the game.
		if (rowBits[18] >0){
			startExplosion();
		}
				
	}


	private void startExplosion() {
		pauseGame();
		playSound(R.raw.bigboom);
		explosionRow = 0;
		explosionColumn = 0;
		// Replacing the tick timer stops rows advancing during the animation. 200 cells at 20 ms
		// take about 4 s.
		timer.cancel();
		timer = new Timer();
		boardCells[explosionRow][explosionColumn].setState(1);
		timer.scheduleAtFixedRate(new TetrisExplosionTask(this), 0, 20);

	}

	/**
	 * fills the board with the amount of rows specified by the level variable
	 * using rowBits to track which cells in each row are filled and to speed up
	 * full row checks
	 */
	private void fillRandomRows() {
		rowBits = new int[20];
		for(int i=0;i< rowBits.length;i++){
			rowBits[i] = 0;
		}
		// Fills the first `level` rows at random. The "LEVEL" argument defaults to 1.
		for (int y = 0; y < level; y++) {
			rowBits[y] = new Random().nextInt(1023);
			for (int x = 0; x < 10; x++) {
				if ((rowBits[y] & (1 << x)) != 0)
					boardCells[y][x].setState(1);
			}
		}

	}

	/**
	 * checks whether the row number provided is full and therefore should be
	 * cleared, clearing it if it is full, and adding to the score
	 */
	private void clearFullRow(int n) {

		// check line is full
		if (rowBits[n] == 1023) { // if full delete line and shift the
									// following lines, up to the gun's empty row 18, into its place
			playSound(R.raw.delete_line);
			addScore(1);

			// Example: clearing row 5 copies rows 6 to 18 into rows 5 to 17. Row 18 keeps its
			// bits.
			for (int y = n + 1; y < 19; y++) {
				rowBits[y - 1] = rowBits[y];
				for (int x = 0; x < 10; x++) {
					if ((rowBits[y - 1] & (1 << x)) == 0)
						boardCells[y - 1][x].setState(-1);
					else {
						boardCells[y - 1][x].setState(1);
					}
				}
			}
		}

	}

	/**
	 * adds the input points to the score and loads the appropriate high score
	 * if needed
	 */
	private void addScore(int rows) {
		// Each cleared row is worth 100 points.
		score += (100 * rows);
		scoreView.setText(String.valueOf(score));
		// Slot 4 is this game's high score, matching mode 3 on level select.
		if (score > prefs.getHiScore(4)) {
			prefs.setHiScore(score, 4);
			hiScoreView.setText(String.valueOf(prefs.getHiScore(4)));
		}
	}

	@Override
	protected void startTimer() {
		// Sets a timer that calls advanceRows() at regular intervals
		// on the UI thread
		timer = new Timer();
		// The period is fixed when scheduled, so a change to tickDelay needs a new timer.
		timer.scheduleAtFixedRate(new TetrisTickTask(this), 0, tickDelay);
	}

	/**
	 * shows the high score and binds the down button to the fast tick speed
	 */
	@Override
	protected void bindControls() {
		hiScoreView.setText(String.valueOf(prefs.getHiScore(4)));
		Button down = (Button) d().findViewById(R.id.play_down_btn);
		down.setOnTouchListener(new TetrisScreenDownTouchListener(this, down));
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		 initViews();
         bindControls();
         buildBoard();
         fillRandomRows();
         // startTimer reads tickDelay, so resetTetrisGame must run before it.
         resetTetrisGame();
         startTimer();
         onGameStarted();
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		Bundle b = b();
    	level = b.getInt("LEVEL", 1);
    	speed = b.getInt("SPEED",1);
    	// Speed 1 gives 2900 ms per row and speed 10 gives 2000 ms.
    	baseDelay = 3000 - speed * 100;
	}
	
	@Override
	public void l() {
		pauseGame();
		super.l();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.play_left_btn:
			if (!paused)
				paddle.move(boardCells, -1);
			break;

		case R.id.play_right_btn:
			if (!paused)
				paddle.move(boardCells, 1);
			break;
		case R.id.play_mute_btn:
			toggleSound();
			break;
		case R.id.play_rotate_btn:
			if (!paused){
				dropPiece();
				playSound(R.raw.block_move);
			}
			break;

		case R.id.play_start_btn:
			if (paused)
				resumeGame();
			else
				pauseGame();
			break;			

		}
	}

}
