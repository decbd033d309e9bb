/*
 * Same quit-dialog banner behaviour, but the click opens a different app's store page.
 */
package com.zalsatro.game.retro;

class SecondAdClickListener extends AdClickListener {

	SecondAdClickListener(BasePlayFragment screen) {
		super(screen, "https://play.google.com/store/apps/details?id=com.sample.pikachuanimalconnect");
	}
}
