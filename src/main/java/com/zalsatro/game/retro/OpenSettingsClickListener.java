/*
 * Builds an explicit intent for SettingActivity from the context returned by the fragment's c, and
 * passes it to the fragment's a.
 */
package com.zalsatro.game.retro;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {

	final BasePlayFragment fragment;

	OpenSettingsClickListener(BasePlayFragment outer) {
		this.fragment = outer;
	}

	public void onClick(View view) {
		Intent intent = new Intent(fragment.c(), SettingActivity.class);
		fragment.a(intent);
	}
}
