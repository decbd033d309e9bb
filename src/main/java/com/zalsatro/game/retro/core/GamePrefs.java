/*
 * Wraps the private preferences file "retro_game". Each getInstance call builds a new wrapper over
 * that same file. Sound defaults to on, and hi-scores default to 0, with a separate key per game
 * mode.
 */
package com.zalsatro.game.retro.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * the sound setting, hi-scores and other settings, kept in the app's
 * preferences
 */
public class GamePrefs {

	private final SharedPreferences prefs;

	private GamePrefs(Context context) {
		prefs = context.getSharedPreferences("retro_game", Context.MODE_PRIVATE);
	}

	public static GamePrefs getInstance(Context context) {
		return new GamePrefs(context);
	}

	public boolean isSoundEnabled() {
		return prefs.getBoolean("sound", true);
	}

	public void setSoundEnabled(boolean enabled) {
		prefs.edit().putBoolean("sound", enabled).apply();
	}

	/**
	 * The key is "hiscore" followed by the mode number, so mode 2 reads "hiscore2".
	 */
	public int getHiScore(int mode) {
		return prefs.getInt("hiscore" + mode, 0);
	}

	public void setHiScore(int score, int mode) {
		putInt("hiscore" + mode, score);
	}

	public int getInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public void putInt(String key, int value) {
		// apply makes the value readable by the getters at once and writes it to disk in the
		// background.
		prefs.edit().putInt(key, value).apply();
	}
}
