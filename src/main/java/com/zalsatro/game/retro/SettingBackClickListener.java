/*
 * A click on the back control calls the activity's onBackPressed, acting like the system back key.
 */
package com.zalsatro.game.retro;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingBackClickListener(SettingActivity outer) {
		this.activity = outer;
	}

	public void onClick(View view) {
		activity.onBackPressed();
	}
}
