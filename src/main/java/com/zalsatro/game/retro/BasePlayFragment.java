package com.zalsatro.game.retro;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.board.Cell;
import com.zalsatro.game.retro.core.GamePrefs;

import java.lang.reflect.Array;
import java.util.Timer;

public abstract class BasePlayFragment extends android.support.a.a.o
    implements android.view.View.OnClickListener
{

    public BasePlayFragment()
    {
    }

    private Object getSystemService2(String s)
    {
        return d().getSystemService(s);
    }

    // Hook run after the game has been set up and started
    protected void onGameStarted()
    {
    }

    protected abstract void bindControls();

    protected abstract void startTimer();

    protected void toggleSound()
    {
        if(soundSettings.isSoundEnabled())
        {
            playSound(R.raw.sound_off);
            ((ImageView)findViewById2(R.id.play_music_img)).setVisibility(4);
            soundSettings.setSoundEnabled(false);
            return;
        } else
        {
            soundSettings.setSoundEnabled(true);
            playSound(R.raw.sound_on);
            ((ImageView)findViewById2(R.id.play_music_img)).setVisibility(0);
            return;
        }
    }

    protected void buildBoard()
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        d().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int j;
        int k;
        if(displaymetrics.heightPixels > 480)
        {
            j = displaymetrics.widthPixels / 22;
            k = displaymetrics.widthPixels / 28;
        } else
        {
            ImageView pauseImage = (ImageView)findViewById2(R.id.play_pause_img);
            ImageView musicImage = (ImageView)findViewById2(R.id.play_music_img);
            pauseImage.getLayoutParams().height = 25;
            pauseImage.getLayoutParams().width = 25;
            musicImage.getLayoutParams().height = 15;
            musicImage.getLayoutParams().width = 15;
            j = displaymetrics.widthPixels / 28;
            k = displaymetrics.widthPixels / 45;
        }
        boardCells = (Cell[][])(Cell[][])Array.newInstance(Cell.class, new int[] {
            20, 10
        });
        nextBlockCells = (Cell[][])(Cell[][])Array.newInstance(Cell.class, new int[] {
            4, 4
        });
        LinearLayout boardLayout = (LinearLayout)findViewById2(R.id.play_screen_main_layout);
        LinearLayout nextBlockLayout = (LinearLayout)findViewById2(R.id.play_next_block_layout);
        for(int l = 0; l < 4; l++)
        {
            LinearLayout nextRow = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_line_cell, null);
            for(int k1 = 0; k1 < 4; k1++)
            {
                LinearLayout nextCell = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_cell, null);
                nextBlockCells[l][k1] = new Cell();
                nextBlockCells[l][k1].view = (ImageView)nextCell.findViewById(R.id.item_cell_img);
                nextBlockCells[l][k1].setState(-1);
                nextCell.setLayoutParams(new android.widget.FrameLayout.LayoutParams(k, k));
                nextRow.addView(nextCell);
            }

            nextBlockLayout.addView(nextRow);
        }

        for(int i1 = 0; i1 < 20; i1++)
        {
            LinearLayout boardRow = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_line_cell, null);
            for(int j1 = 0; j1 < 10; j1++)
            {
                LinearLayout boardCell = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_cell, null);
                boardCells[i1][j1] = new Cell();
                boardCells[i1][j1].view = (ImageView)boardCell.findViewById(R.id.item_cell_img);
                boardCells[i1][j1].setState(-1);
                boardCell.setLayoutParams(new android.widget.FrameLayout.LayoutParams(j, j));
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
        Window window = d().getWindow();
        window.addFlags(128);
        hiScoreView = (TextView)findViewById2(R.id.play_hi_score_tv);
        scoreView = (TextView)findViewById2(R.id.play_score_tv);
        levelView = (TextView)findViewById2(R.id.play_level_tv);
        levelView.setText(String.valueOf(level));
        speedView = (TextView)findViewById2(R.id.play_speed_tv);
        speedView.setText(String.valueOf(speed));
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
        if(soundSettings.isSoundEnabled())
            imageview.setVisibility(0);
        else
            imageview.setVisibility(4);
    }

    public void d(Bundle bundle)
    {
        super.d(bundle);
        activity = d();
        soundSettings = GamePrefs.getInstance(activity);
        audioManager = (AudioManager)getSystemService2("audio");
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
        if(!paused)
        {
            playSound(R.raw.pause);
            findViewById2(R.id.play_pause_img).setVisibility(0);
            paused = true;
            timer.cancel();
        }
    }

    public void playSound(int i)
    {
        if(soundSettings.isSoundEnabled())
        {
            MediaPlayer mediaplayer = MediaPlayer.create(activity, i);
            mediaplayer.setOnCompletionListener(new ReleasePlayerListener(this));
            mediaplayer.start();
        }
    }

    protected void postToUi(Runnable runnable)
    {
        if(d() == null)
            Log.e("runOnUiThread", "getActivity null");
        else
            d().runOnUiThread(runnable);
    }

    public View findViewById2(int i)
    {
        return i().findViewById(i);
    }

    protected void resumeGame()
    {
        if(paused)
        {
            playSound(R.raw.pause);
            findViewById2(R.id.play_pause_img).setVisibility(4);
            paused = false;
            startTimer();
        }
    }

    public void showFragment(android.support.a.a.o fragment)
    {
        d().f().a().a(R.id.play_screen_layout, fragment).a();
    }

    public void showQuitDialog()
    {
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
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void a(View view, Bundle bundle)
    {
        super.a(view, bundle);
        SplashBoardFragment.attachActivity(d());
    }

    protected Cell boardCells[][];
    protected android.support.a.a.r activity;
    protected TextView hiScoreView;
    protected int level;
    protected TextView levelView;
    protected Cell nextBlockCells[][];
    protected boolean paused;
    protected int speed;
    protected TextView speedView;

    protected Timer timer;
    protected TextView scoreView;
    protected AudioManager audioManager;
    protected GamePrefs soundSettings;
}
