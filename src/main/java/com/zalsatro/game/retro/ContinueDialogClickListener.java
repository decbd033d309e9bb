/*
 * Resumes the paused game, then closes the dialog whose button was clicked; both are fixed at
 * construction.
 */
package com.zalsatro.game.retro;

import android.app.Dialog;
import android.view.View;

class ContinueDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final BasePlayFragment screen;
	ContinueDialogClickListener(BasePlayFragment screen, Dialog dialog)
	{
		this.screen = screen;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		screen.resumeGame();
		dialog.dismiss();
	}

}
