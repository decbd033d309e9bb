package com.zalsatro.game.retro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * the quit dialog's banner: opens the store page of the promoted app
 */
class AdClickListener implements View.OnClickListener {

	final BasePlayFragment screen;
	private final String url;

	AdClickListener(BasePlayFragment screen) {
		this(screen, "https://play.google.com/store/apps/details?id=com.example.game.miniclassic");
	}

	AdClickListener(BasePlayFragment screen, String url) {
		this.screen = screen;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		screen.a(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
