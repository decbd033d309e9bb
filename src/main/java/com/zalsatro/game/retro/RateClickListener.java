/*
 * On click, opens a Play Store page for the running app itself, building the link from the
 * activity's package name at click time rather than from a fixed id.
 */
package com.zalsatro.game.retro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {

	final SettingActivity activity;

	RateClickListener(SettingActivity outer) {
		this.activity = outer;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/details?id="
						+ activity.getPackageName())));
	}
}
