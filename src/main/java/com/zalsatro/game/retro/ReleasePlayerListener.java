/*
 * Releases each MediaPlayer it is attached to as soon as playback completes, freeing that player's
 * resources.
 */
package com.zalsatro.game.retro;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {

	final BasePlayFragment fragment;

	ReleasePlayerListener(BasePlayFragment outer) {
		this.fragment = outer;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.release();
	}
}
