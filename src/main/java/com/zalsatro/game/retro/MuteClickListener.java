/*
 * A click on the mute control calls the fragment's toggleSound and does nothing else.
 */
package com.zalsatro.game.retro;

import android.view.View;

class MuteClickListener implements View.OnClickListener {

	final BasePlayFragment fragment;

	MuteClickListener(BasePlayFragment outer) {
		this.fragment = outer;
	}

	public void onClick(View view) {
		fragment.toggleSound();
	}
}
