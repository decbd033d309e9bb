/*
 * Shared base for the play screens. It builds a 20x10 board and a 4x4 next-block preview of Cell
 * views sized to the display, wires the on-screen buttons, and keeps the pause state, the tick
 * Timer and the sound setting. Subclasses supply startTimer and bindControls: pauseGame cancels
 * the timer and resumeGame calls startTimer to make a new one, so timer must exist before either
 * of them runs. Timer callbacks reach the views only through postToUi.
 */
package com.zalsatro.game.retro;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Cell;
import com.zalsatro.game.retro.core.GamePrefs;

import java.util.Timer;

public abstract class BasePlayFragment extends android.support.a.a.o
    implements android.view.View.OnClickListener
{

    public BasePlayFragment()
    {
    }

    /**
     * Looks the service up on whatever d() returns, so it is called only from d(Bundle), after
     * super.d.
     */
    private Object getSystemService(String s)
    {
        return d().getSystemService(s);
    }

    // Hook run after the game has been set up and started
    protected void onGameStarted()
    {
    }

    protected abstract void bindControls();

    /**
     * Must create a new Timer and schedule ticks, because resumeGame relies on it after pauseGame
     * has cancelled the old timer.
     */
    protected abstract void startTimer();

    protected void toggleSound()
    {
        // When sound is switched off, the cue plays first, while sound is still enabled; when it
        // is switched on, the preference is set first. playSound checks the preference, so doing
        // either in the other order would silence that cue.
        if(prefs.isSoundEnabled())
        {
            playSound(R.raw.sound_off);
            findViewById(R.id.play_music_img).setVisibility(View.INVISIBLE);
            prefs.setSoundEnabled(false);
            return;
        } else
        {
            prefs.setSoundEnabled(true);
            playSound(R.raw.sound_on);
            findViewById(R.id.play_music_img).setVisibility(View.VISIBLE);
            return;
        }
    }

    protected void buildBoard()
    {
        // Cell sizes come from the screen width. Screens over 480 px high use width/22 and
        // width/28, so 1080 px wide gives 49 and 38. Shorter screens shrink the pause and music
        // icons and use width/28 and width/45, so 320 px wide gives 11 and 7.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        d().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int cellSize;
        int nextCellSize;
        if(displaymetrics.heightPixels > 480)
        {
            cellSize = displaymetrics.widthPixels / 22;
            nextCellSize = displaymetrics.widthPixels / 28;
        } else
        {
            ImageView pauseImage = (ImageView)findViewById(R.id.play_pause_img);
            ImageView musicImage = (ImageView)findViewById(R.id.play_music_img);
            pauseImage.getLayoutParams().height = 25;
            pauseImage.getLayoutParams().width = 25;
            musicImage.getLayoutParams().height = 15;
            musicImage.getLayoutParams().width = 15;
            cellSize = displaymetrics.widthPixels / 28;
            nextCellSize = displaymetrics.widthPixels / 45;
        }
        // The board is indexed [row][column]; PlayFragment's scrollRoadside draws on column 9.
        boardCells = new Cell[20][10];
        nextBlockCells = new Cell[4][4];
        LinearLayout boardLayout = (LinearLayout)findViewById(R.id.play_screen_main_layout);
        LinearLayout nextBlockLayout = (LinearLayout)findViewById(R.id.play_next_block_layout);
        // The preview grid is filled before the board, and every cell in both starts at state -1.
        for(int row = 0; row < 4; row++)
        {
            // Rows and cells are inflated without a parent, so each cell gets explicit square
            // LayoutParams of the computed size.
            LinearLayout nextRow = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_line_cell, null);
            for(int column = 0; column < 4; column++)
            {
                LinearLayout nextCell = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_cell, null);
                nextBlockCells[row][column] = new Cell();
                nextBlockCells[row][column].view = (ImageView)nextCell.findViewById(R.id.item_cell_img);
                nextBlockCells[row][column].setState(-1);
                nextCell.setLayoutParams(new android.widget.FrameLayout.LayoutParams(nextCellSize, nextCellSize));
                nextRow.addView(nextCell);
            }

            nextBlockLayout.addView(nextRow);
        }

        for(int row = 0; row < 20; row++)
        {
            LinearLayout boardRow = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_line_cell, null);
            for(int column = 0; column < 10; column++)
            {
                LinearLayout boardCell = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_cell, null);
                boardCells[row][column] = new Cell();
                boardCells[row][column].view = (ImageView)boardCell.findViewById(R.id.item_cell_img);
                boardCells[row][column].setState(-1);
                boardCell.setLayoutParams(new android.widget.FrameLayout.LayoutParams(cellSize, cellSize));
                boardRow.addView(boardCell);
            }

            boardLayout.addView(boardRow);
        }

    }

    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.play_fragment, viewgroup, false);
    }

    protected void initViews()
    {
        // Keeps the screen on while this window shows the game.
        Window window = d().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hiScoreView = (TextView)findViewById(R.id.play_hi_score_tv);
        scoreView = (TextView)findViewById(R.id.play_score_tv);
        levelView = (TextView)findViewById(R.id.play_level_tv);
        // Shows level and speed as they stand in the fields, so a subclass must set them before
        // calling this.
        levelView.setText(String.valueOf(level));
        speedView = (TextView)findViewById(R.id.play_speed_tv);
        speedView.setText(String.valueOf(speed));
        // The direction, rotate and start buttons go to this fragment's onClick; the mute, power
        // and reset buttons get their own listeners.
        d().findViewById(R.id.play_up_btn).setOnClickListener(this);
        d().findViewById(R.id.play_down_btn).setOnClickListener(this);
        d().findViewById(R.id.play_left_btn).setOnClickListener(this);
        d().findViewById(R.id.play_right_btn).setOnClickListener(this);
        d().findViewById(R.id.play_rotate_btn).setOnClickListener(this);
        d().findViewById(R.id.play_start_btn).setOnClickListener(this);
        d().findViewById(R.id.play_mute_btn).setOnClickListener(new MuteClickListener(this));
        d().findViewById(R.id.play_onoff_btn).setOnClickListener(new ExitClickListener(this));
        d().findViewById(R.id.play_reset_btn).setOnClickListener(new RestartClickListener(this));
        ImageView imageview = (ImageView)d().findViewById(R.id.play_music_img);
        // The music icon mirrors the saved sound setting.
        if(prefs.isSoundEnabled())
            imageview.setVisibility(View.VISIBLE);
        else
            imageview.setVisibility(View.INVISIBLE);
    }

    public void d(Bundle bundle)
    {
        // activity, prefs and audioManager are set here; playSound, buildBoard and the sound
        // methods depend on them.
        super.d(bundle);
        activity = d();
        prefs = GamePrefs.getInstance(activity);
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    }

    public void k()
    {
        super.k();
    }

    public void l()
    {
        super.l();
    }

    public void o()
    {
        super.o();
    }

    protected void pauseGame()
    {
        // Repeated calls are ignored. Cancelling the timer stops the ticks while paused, and it
        // requires startTimer to have run already.
        if(!paused)
        {
            playSound(R.raw.pause);
            findViewById(R.id.play_pause_img).setVisibility(View.VISIBLE);
            paused = true;
            timer.cancel();
        }
    }

    public void playSound(int i)
    {
        // Plays nothing when sound is off. Each call makes a new MediaPlayer and attaches a
        // completion listener built from this fragment before it starts.
        if(prefs.isSoundEnabled())
        {
            MediaPlayer mediaplayer = MediaPlayer.create(activity, i);
            mediaplayer.setOnCompletionListener(new ReleasePlayerListener(this));
            mediaplayer.start();
        }
    }

    protected void postToUi(Runnable runnable)
    {
        // When d() gives null, the call is logged and the runnable is dropped, so that tick or
        // frame is lost rather than run.
        if(d() == null)
            Log.e("runOnUiThread", "getActivity null");
        else
            d().runOnUiThread(runnable);
    }

    public View findViewById(int i)
    {
        // Looks ids up through i(), whereas initViews also searches through d().
        return i().findViewById(i);
    }

    protected void resumeGame()
    {
        // Counterpart of pauseGame: it plays the same sound, hides the pause icon and schedules
        // ticks again through startTimer.
        if(paused)
        {
            playSound(R.raw.pause);
            findViewById(R.id.play_pause_img).setVisibility(View.INVISIBLE);
            paused = false;
            startTimer();
        }
    }

    public void showFragment(android.support.a.a.o fragment)
    {
        // Puts the given fragment in play_screen_layout through the chained calls on d().f();
        // PlayFragment uses this to restart at the next speed.
        d().f().a().a(R.id.play_screen_layout, fragment).a();
    }

    public void showQuitDialog()
    {
        // Pausing first stops the ticks while the dialog is open.
        pauseGame();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_quit);
        dialog.setTitle("Sure you want to quit?");
        View view = dialog.findViewById(R.id.layout_ads);
        View view1 = dialog.findViewById(R.id.layout_ads_2);
        view.setOnClickListener(new AdClickListener(this));
        view1.setOnClickListener(new SecondAdClickListener(this));
        Button button = (Button)dialog.findViewById(R.id.dialogButtonCancel);
        dialog.findViewById(R.id.dialogButtonMore).setOnClickListener(new OpenSettingsClickListener(this));
        dialog.findViewById(R.id.dialogButtonOK).setOnClickListener(new QuitDialogClickListener(this, dialog));
        button.setOnClickListener(new ContinueDialogClickListener(this, dialog));
        // Neither the back key nor a tap outside closes the dialog, so only its buttons end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void a(View view, Bundle bundle)
    {
        super.a(view, bundle);
        SplashBoardFragment.attachActivity(d());
    }

    /**
     * Created by buildBoard with 20 rows and 10 columns.
     */
    protected Cell boardCells[][];
    protected android.support.a.a.r activity;
    protected TextView hiScoreView;
    protected int level;
    protected TextView levelView;
    protected Cell nextBlockCells[][];
    /**
     * True between pauseGame and resumeGame; the input handlers check it.
     */
    protected boolean paused;
    protected int speed;
    protected TextView speedView;

    /**
     * Every cancel in this code is followed by a new Timer before anything is scheduled again.
     */
    protected Timer timer;
    protected TextView scoreView;
    protected AudioManager audioManager;
    protected GamePrefs prefs;
}
