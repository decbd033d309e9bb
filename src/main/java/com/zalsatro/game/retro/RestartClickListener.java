/*
 * Stops the current screen's timer, if any, so it cannot keep posting ticks, then shows the splash
 * fragment.
 */
package com.zalsatro.game.retro;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
	final BasePlayFragment screen;
	RestartClickListener(BasePlayFragment screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) {
		if(screen.timer!=null)
			screen.timer.cancel();
		screen.showFragment(new SplashBoardFragment());
	}

}
