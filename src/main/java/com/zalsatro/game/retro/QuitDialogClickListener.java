/*
 * Confirms quitting. It stops the screen's timer so no more ticks are posted and closes the
 * dialog. Then it closes the activity from the level-select or splash screens, or returns to level
 * select from a game.
 */
package com.zalsatro.game.retro;

import android.app.Dialog;
import android.view.View;

class QuitDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final BasePlayFragment screen;
	
	QuitDialogClickListener(BasePlayFragment screen, Dialog dialog)
	{
		this.screen = screen;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if(screen.timer!=null)
		{
			screen.timer.cancel();
		}
		dialog.dismiss();
		if(screen instanceof LevelSelectScreen|| screen instanceof SplashBoardFragment)
		{
			screen.activity.finish();
		}else
			screen.showFragment(new LevelSelectScreen());
			
	}

}
