/*
 * Runs a dodging game on the board. The player's brick moves three columns at a time, while
 * obstacle bricks are created with -4 in column 0, 3 or 6 and each tick steps them by (1, 0). A
 * timer fires TickTask every delay ms; each tick scrolls the roadside in column 9, spawns a wave
 * every 12 ticks and moves the obstacles, and any failed move ends the game. Each wave after the
 * first adds 100 points.
 */
package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Brick;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class PlayFragment extends BasePlayFragment
{

    public PlayFragment()
    {
    }

    private void gameOver()
    {
        pauseGame();
        playSound(R.raw.bigboom);
        cursorRow = cursorCol = 0;
        // pauseGame cancels only when not already paused, so this explicit cancel is still needed.
        timer.cancel();
        timer = new Timer();
        boardCells[cursorRow][cursorCol].setState(1);
        // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule again; the
        // animation runs every 20 ms from now on.
        timer.scheduleAtFixedRate(new AnimationTask(this), 0L, 20L);
    }

    private void initGame()
    {
        // Each game starts at the speed's base delay; RotateTouchListener may change delay later.
        delay = baseDelay;
        obstacles = new ArrayList<Brick>();
        phase = 0;
        // Phase 0 advances to 1 here, so the first roadside frame clears rows 1, 4, 7 and so on in
        // column 9.
        scrollRoadside();
        block = new Brick(boardCells, 16, 3);
        tickCount = 0;
        spawnObstacles();
        // The first wave scores nothing: TickRunnable sets spawnReady on the next 12th tick
        // instead of calling levelUp.
        spawnReady = false;
    }

    final void levelUp()
    {
        playSound(R.raw.block_rotate);
        score = score + 100;
        scoreView.setText(String.valueOf(score));
        // The high score stored under index 2 is updated as soon as the running score passes it.
        if(score > prefs.getHiScore(2))
        {
            prefs.setHiScore(score, 2);
            hiScoreView.setText(String.valueOf(prefs.getHiScore(2)));
        }
        // The threshold is 2000 at speed 1 and 4500 at speed 2. The new fragment starts at
        // 2500*speed, so each speed takes 20 waves, and speed 10 never advances. Because score
        // changes in steps of 100, equality is reached only from starting scores that are
        // multiples of 100.
        if(score == 2500 * speed - 500 && speed < 10)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("LEVEL", level);
            bundle.putInt("SCORE", score + 500);
            bundle.putInt("SPEED", 1 + speed);
            PlayFragment playfragment = new PlayFragment();
            playfragment.b(bundle);
            showFragment(playfragment);
        }
    }

    void moveBlock(Brick brick, int i, int j)
    {
        // The guards stop the player brick from moving right from column 6 or left from column 0,
        // which keeps it in columns 0, 3 or 6 from its start at 3; any failed Brick.move ends the
        // game.
        if(j != 3 || block.column != 6)
        if(j != -3 || block.column != 0)
        if(!brick.move(boardCells, i, j))
            gameOver();
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        // Up, down and unknown ids do nothing in this mode.
        case R.id.play_up_btn:
        case R.id.play_down_btn:
        default:
            return;

        case R.id.play_start_btn:
            if(paused)
            {
                resumeGame();
                return;
            }
            pauseGame();
            return;

        // Side moves are ignored while paused.
        case R.id.play_left_btn:
            if(!paused)
            {
                moveBlock(block, 0, -3);
                return;
            }
            break;

        case R.id.play_right_btn:
            if(!paused)
            {
                moveBlock(block, 0, 3);
                return;
            }
            break;

        case R.id.play_mute_btn:
            toggleSound();
            return;
        }
    }

    public void d(Bundle bundle)
    {
        super.d(bundle);
        Bundle bundle1 = b();
        level = bundle1.getInt("LEVEL", 1);
        speed = bundle1.getInt("SPEED", 1);
        score = bundle1.getInt("SCORE", 0);
        // Tick period in ms: speed 1 gives 230 and speed 10 gives 50.
        baseDelay = 250 - 20 * speed;
    }

    public void l()
    {
        // Pausing cancels the timer, so ticks stop before super.l() runs.
        pauseGame();
        super.l();
    }

    public void a(View view, Bundle bundle)
    {
        // The order matters: initViews finds the text views that bindControls fills, buildBoard
        // creates the boardCells that initGame draws on, and initGame sets delay before startTimer
        // reads it.
        super.a(view, bundle);
        initViews();
        bindControls();
        buildBoard();
        initGame();
        startTimer();
        onGameStarted();
    }

    protected void bindControls()
    {
        hiScoreView.setText(String.valueOf(prefs.getHiScore(2)));
        scoreView.setText(String.valueOf(score));
        Button button = (Button)d().findViewById(R.id.play_rotate_btn);
        button.setOnTouchListener(new RotateTouchListener(this, button));
    }

    final void spawnObstacles()
    {
        // A random value from 1 to 6 picks lanes by its bits: 1 for column 0, 2 for column 3 and 4
        // for column 6. It is never 0 or 7, so each wave blocks one or two lanes and always leaves
        // one open; 5, for example, gives columns 0 and 6.
        int i = 1 + (new Random()).nextInt(6);
        // The oldest obstacles are dropped from the front until at most four remain, and only then
        // are the new ones added.
        for(; obstacles.size() > 4; obstacles.remove(0));
        if((i & 1) != 0)
            obstacles.add(new Brick(boardCells, -4, 0));
        if((i & 2) != 0)
            obstacles.add(new Brick(boardCells, -4, 3));
        if((i & 4) != 0)
            obstacles.add(new Brick(boardCells, -4, 6));
    }

    protected void startTimer()
    {
        timer = new Timer();
        // The first tick runs immediately, then every delay ms at a fixed rate.
        timer.scheduleAtFixedRate(new TickTask(this), 0L, delay);
    }

    final void scrollRoadside()
    {
        // phase cycles through 0, 1 and 2; rows with i % 3 == phase are cleared and the rest are
        // filled, so the gap shifts one row on each tick.
        phase = 1 + phase;
        phase = phase % 3;
        for(int i = 0; i < 20; i++)
            if(i % 3 != phase)
                boardCells[i][9].setState(1);
            else
                boardCells[i][9].setState(-1);

    }

    int baseDelay;
    int delay;
    public int cursorRow;
    public int cursorCol;
    private Brick block;
    public int phase;
    public int tickCount;
    private int score;
    ArrayList<Brick> obstacles;
    boolean spawnReady;
}
