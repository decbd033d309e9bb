/*
 * Forwards a click to the screen's showQuitDialog, leaving the confirm-or-cancel choice to that
 * dialog.
 */
package com.zalsatro.game.retro;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final BasePlayFragment screen;
	ExitClickListener(BasePlayFragment screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) {
		screen.showQuitDialog();
	}

}
