/*
 * Base for the app tests. Before each test it builds GamePlayActivity to its resumed state,
 * counting in sounds every media source the app loads, and after each test it tears the activity
 * down. Helpers click views and then drain the main looper, and fetch the fragment in the play
 * container. startGame and stopTimer start a mode with its timer cancelled, so tests can step the
 * game by hand.
 */
package com.zalsatro.game.retro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsatro.com.retrogames.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts GamePlayActivity as the launcher does, with sounds recorded. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrickGameTest {

	ActivityController<GamePlayActivity> controller;
	GamePlayActivity activity;
	int sounds;

	@Before
	public void launch() {
		// Each media source set on a player goes through this provider, so sounds grows by one per
		// sound loaded.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds++;
			return new ShadowMediaPlayer.MediaInfo();
		});
		controller = Robolectric.buildActivity(GamePlayActivity.class).setup();
		activity = controller.get();
		idle();
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	void restart() {
		// Destroys the activity before a new one is built, so only state the app stores outside
		// the activity carries over.
		close();
		launch();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	BasePlayFragment screen() {
		return (BasePlayFragment) activity.f().a(R.id.play_screen_layout);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Opens the level select screen, picks the mode (1-5) and starts it with its timer stopped. */
	<T extends BasePlayFragment> T startGame(int mode, Class<T> type) throws InterruptedException {
		click(R.id.play_up_btn);
		for (int i = 1; i < mode; i++) {
			click(R.id.play_rotate_btn);
		}
		click(R.id.play_start_btn);
		T game = type.cast(screen());
		stopTimer(game);
		return game;
	}

	static void stopTimer(BasePlayFragment game) throws InterruptedException {
		// Cancel stops future ticks. The sleep and idle let a tick already under way finish before
		// the test touches the board.
		game.timer.cancel();
		Thread.sleep(50);
		idle();
	}

	/** Runs the game-over animation to its end. */
	void playOut(BasePlayFragment game, Runnable fill) throws InterruptedException {
		stopTimer(game);
		// The timer is cancelled, so each step runs the end animation by hand until level select
		// appears, up to 250 steps.
		for (int i = 0; i < 250 && !(screen() instanceof LevelSelectScreen); i++) {
			fill.run();
			idle();
		}
	}

	static String text(android.widget.TextView view) {
		return view.getText().toString();
	}
}
