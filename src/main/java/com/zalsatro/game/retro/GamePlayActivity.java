/*
 * Hosts the play screen. It loads the layout, puts a SplashBoardFragment in play_screen_layout,
 * applies the saved background and routes back presses to the quit dialog.
 */
package com.zalsatro.game.retro;

import android.os.Bundle;
import android.view.View;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.core.GamePrefs;

public class GamePlayActivity extends android.support.a.a.r
{

    public GamePlayActivity()
    {
        backgroundRes = R.color.background_screen1;
    }

    public void onBackPressed()
    {
        android.support.a.a.o fragment = f().a(R.id.play_screen_layout);
        // Only a BasePlayFragment gets the quit dialog; any other press is dropped, since
        // super.onBackPressed is never called.
        if(fragment != null && (fragment instanceof BasePlayFragment))
        {
            ((BasePlayFragment)fragment).showQuitDialog();
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play);
        f().a().a(R.id.play_screen_layout, new SplashBoardFragment()).a();
        // Saved background under "bg", with the constructor's colour passed as the default.
        backgroundRes = GamePrefs.getInstance(this).getInt("bg", R.color.background_screen1);
        View view = findViewById(R.id.rootView);
        view.setBackgroundResource(backgroundRes);
        findViewById(R.id.change_style_btn).setOnClickListener(new BackgroundColorClickListener(this, view));
    }

    int backgroundRes;
}
