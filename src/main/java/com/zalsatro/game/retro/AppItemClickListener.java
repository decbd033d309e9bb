/*
 * Handles taps on the app list. The tapped position indexes the activity's items list, and that
 * entry's URL goes out as a view intent for the system to open.
 */
package com.zalsatro.game.retro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AppItemClickListener implements AdapterView.OnItemClickListener {

	final SettingActivity activity;

	AppItemClickListener(SettingActivity outer) {
		this.activity = outer;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(activity.items.get(position).getUrl()));
		activity.startActivity(browserIntent);
	}
}
