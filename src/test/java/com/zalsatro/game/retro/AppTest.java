/*
 * Drives the app through GamePlayActivity's buttons and back key under Robolectric. The tests
 * cover the splash picture, level and speed selection, pause, mute, hi score, the quit dialog,
 * colour styles and the app list screen. Each test starts from the state BrickGameTest.launch
 * leaves, clicks views by id and drains the main looper with idle. Pictures drawn by a screen's
 * timer are waited for with short sleeps in a bounded loop, so a missing picture fails the test
 * instead of hanging it. restart closes and relaunches the activity to show which settings outlive
 * it.
 */
package com.zalsatro.game.retro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.core.GamePrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AppTest extends BrickGameTest {

	/**
	 * Cell (i, j) must hold state 1 exactly when character j of line i is '0', and any other state
	 * must meet any other character. Returns false at the first mismatch. A file shorter than 20
	 * lines or a line shorter than 10 characters throws instead.
	 */
	boolean shows(String asset) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)));
		for (int i = 0; i < 20; i++) {
			String line = reader.readLine();
			for (int j = 0; j < 10; j++) {
				if ((screen().boardCells[i][j].state == 1) != (line.charAt(j) == '0')) {
					return false;
				}
			}
		}
		return true;
	}

	/** Waits for the screen's timer to show the picture. */
	void awaitPicture(String asset) throws Exception {
		// At most 150 polls of 20 ms, about three seconds, because the picture appears only after
		// real time has passed for the screen's timer and idle has run what it queued.
		for (int i = 0; i < 150 && !shows(asset); i++) {
			Thread.sleep(20);
			idle();
		}
		// Checked once more after the loop so that a timeout fails with the asset name as its
		// message.
		assertTrue(asset, shows(asset));
	}

	Dialog quitDialog() {
		// The dialog most recently created; asserting isShowing stops a dismissed dialog from an
		// earlier step from passing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	Intent nextStarted() {
		// Robolectric removes the intent it returns, so successive calls give successive started
		// activities, and null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	int background() {
		// The root view's background must be a plain ColorDrawable; any other drawable throws
		// ClassCastException here.
		return ((ColorDrawable) activity.findViewById(R.id.rootView).getBackground()).getColor();
	}

	@Test
	public void startsOnTheBlinkingSplashBoard() throws Exception {
		assertTrue(screen() instanceof SplashBoardFragment);
		assertEquals(20, screen().boardCells.length);
		assertEquals(10, screen().boardCells[0].length);
		awaitPicture("splash.txt");
		// Down on the splash board opens level selection.
		click(R.id.play_down_btn);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void everyButtonIsWholeOnAPhoneBelowTheActionBar() {
		View window = activity.getWindow().getDecorView();
		int[] bar = new int[2];
		View actionBar = window.findViewById(activity.getResources().getIdentifier("action_bar", "id", "android"));
		actionBar.getLocationInWindow(bar);
		// Buttons must start at or below this y: the action bar's window y plus its height.
		int top = bar[1] + actionBar.getHeight();
		// 40 dp in pixels, e.g. 80 px at density 2.0.
		int minWidth = (int) (40 * activity.getResources().getDisplayMetrics().density);
		int[] ids = { R.id.change_style_btn, R.id.play_onoff_btn, R.id.play_start_btn, R.id.play_mute_btn,
				R.id.play_reset_btn, R.id.play_up_btn, R.id.play_down_btn, R.id.play_left_btn, R.id.play_right_btn,
				R.id.play_rotate_btn };
		for (int id : ids) {
			View button = activity.findViewById(id);
			int[] at = new int[2];
			button.getLocationInWindow(at);
			String name = activity.getResources().getResourceEntryName(id);
			// Each button must be at least 40 dp wide and lie wholly inside the window
			// horizontally, and vertically between the action bar's bottom and the window's
			// bottom.
			assertTrue(name, button.getWidth() >= minWidth && at[0] >= 0 && at[0] + button.getWidth() <= window.getWidth());
			assertTrue(name, at[1] >= top && at[1] + button.getHeight() <= window.getHeight());
		}
	}

	@Test
	public void backKeyOpensTheQuitDialog() {
		// Both halves of a back press are sent, so handling on either the down or the up event is
		// exercised.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(quitDialog().findViewById(R.id.dialogButtonOK));
	}

	@Test
	public void levelSelectKeepsLevelAndSpeedInRangeAndStartsTheChosenMode() throws Exception {
		// A stored hi score of 700 for mode 2, which the mode-2 preview is expected to show.
		GamePrefs.getInstance(activity).setHiScore(700, 2);
		click(R.id.play_left_btn);
		click(R.id.play_down_btn);
		// Level select opens with level and speed both at 1, and the earlier left press has not
		// lowered them.
		assertEquals("1", text(screen().levelView));
		assertEquals("1", text(screen().speedView));
		// Twelve presses of each button would pass 10, so both values must stop at 10 instead of
		// wrapping.
		for (int i = 0; i < 12; i++) {
			click(R.id.play_right_btn);
			click(R.id.play_up_btn);
		}
		assertEquals("10", text(screen().levelView));
		assertEquals("10", text(screen().speedView));
		// As the later checks show, the left press lowers the level to 9 and the two down presses
		// lower the speed to 8.
		click(R.id.play_left_btn);
		click(R.id.play_down_btn);
		click(R.id.play_down_btn);

		// Rotate steps from mode 1 to mode 2; its preview shows mode 2's stored score and draws
		// its picture.
		click(R.id.play_rotate_btn);
		assertEquals("700", text(screen().hiScoreView));
		awaitPicture("2_1.txt");
		// Four more steps give 2 + 4 = 6, which wraps to mode 1 with five modes; that mode has no
		// stored score and shows 0.
		for (int i = 0; i < 4; i++) {
			click(R.id.play_rotate_btn);
		}
		assertEquals("0", text(screen().hiScoreView));

		// One more step returns to mode 2. Starting it opens PlayFragment with the chosen level,
		// speed and that mode's hi score.
		click(R.id.play_rotate_btn);
		click(R.id.play_start_btn);
		assertTrue(screen() instanceof PlayFragment);
		assertEquals("9", text(screen().levelView));
		assertEquals("8", text(screen().speedView));
		assertEquals("700", text(screen().hiScoreView));
	}

	@Test
	public void startPausesAndResumesTheGame() throws Exception {
		click(R.id.play_up_btn);
		click(R.id.play_rotate_btn);
		click(R.id.play_start_btn);
		PlayFragment game = (PlayFragment) screen();
		View pauseIcon = activity.findViewById(R.id.play_pause_img);
		// The pause icon is hidden while the game runs.
		assertEquals(View.INVISIBLE, pauseIcon.getVisibility());

		click(R.id.play_start_btn);
		assertEquals(View.VISIBLE, pauseIcon.getVisibility());
		// After a short settle, phase must not change over half a second while paused, so timer
		// ticks no longer advance the game.
		Thread.sleep(50);
		idle();
		int phase = game.phase;
		Thread.sleep(500);
		idle();
		assertEquals(phase, game.phase);

		click(R.id.play_start_btn);
		assertEquals(View.INVISIBLE, pauseIcon.getVisibility());
		// After resuming, phase must change within about two seconds.
		for (int i = 0; i < 100 && game.phase == phase; i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(game.phase != phase);
	}

	@Test
	public void muteSilencesTheGameAndIsKept() throws Exception {
		startGame(2, PlayFragment.class);
		int played = sounds;
		click(R.id.play_start_btn);
		// The start button loads exactly one sound, counted by the media provider set in launch.
		assertEquals(played + 1, sounds);

		click(R.id.play_mute_btn);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.play_music_img).getVisibility());
		played = sounds;
		click(R.id.play_start_btn);
		// When muted, the same press loads no sound.
		assertEquals(played, sounds);

		restart();
		// The muted state survives a relaunch, so it is stored outside the activity.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.play_music_img).getVisibility());
		click(R.id.play_mute_btn);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.play_music_img).getVisibility());
	}

	@Test
	public void hiScoreIsKeptAfterARestart() throws Exception {
		RandomGameScreen game = startGame(5, RandomGameScreen.class);
		// Bit 4 of the row mask and cell (0, 4) are set together. Rotate fires from the gun's
		// starting column 4 and scores 10, which becomes mode 5's hi score.
		game.rowBits[0] = 1 << 4;
		game.boardCells[0][4].setState(1);
		click(R.id.play_rotate_btn);
		restart();
		// Up then four rotates previews mode 5 in level select, where the kept score 10 must still
		// show.
		click(R.id.play_up_btn);
		for (int i = 0; i < 4; i++) {
			click(R.id.play_rotate_btn);
		}
		assertEquals("10", text(screen().hiScoreView));
	}

	@Test
	public void quitDialogCancelResumesAndOkLeavesTheGame() throws Exception {
		click(R.id.play_up_btn);
		click(R.id.play_start_btn);
		BasePlayFragment game = screen();
		// The on/off button pauses the game and opens the quit dialog; cancel resumes it.
		click(R.id.play_onoff_btn);
		assertTrue(game.paused);
		quitDialog().findViewById(R.id.dialogButtonCancel).performClick();
		assertFalse(game.paused);

		click(R.id.play_onoff_btn);
		quitDialog().findViewById(R.id.dialogButtonOK).performClick();
		// Lets the fragment change run before the screen is checked.
		idle();
		assertTrue(screen() instanceof LevelSelectScreen);
		// From a game, OK returns to level select and keeps the activity. A second OK, from level
		// select, finishes it.
		assertFalse(activity.isFinishing());

		click(R.id.play_onoff_btn);
		quitDialog().findViewById(R.id.dialogButtonOK).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitDialogOpensMoreAppsAndTheBannersStorePages() {
		click(R.id.play_onoff_btn);
		Dialog dialog = quitDialog();
		// More opens SettingActivity.
		dialog.findViewById(R.id.dialogButtonMore).performClick();
		assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

		// Each banner starts an ACTION_VIEW intent for its own store page; the first matches
		// AdClickListener's default address.
		dialog.findViewById(R.id.layout_ads).performClick();
		Intent banner = nextStarted();
		assertEquals(Intent.ACTION_VIEW, banner.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game.miniclassic", banner.getDataString());
		dialog.findViewById(R.id.layout_ads_2).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.sample.pikachuanimalconnect",
				nextStarted().getDataString());
	}

	@Test
	public void resetReturnsToTheSplashBoard() throws Exception {
		startGame(3, ClassicGameFragment.class);
		click(R.id.play_reset_btn);
		// Reset from a running game returns to the splash board.
		assertTrue(screen() instanceof SplashBoardFragment);
	}

	@Test
	public void styleButtonCyclesFourColoursAndKeepsTheChoice() {
		// Each colour is read before its click, so colours[4] follows four clicks. A match with
		// colours[0] and exactly four distinct values show a cycle of four styles.
		int[] colours = new int[5];
		for (int i = 0; i < 5; i++) {
			colours[i] = background();
			click(R.id.change_style_btn);
		}
		assertEquals(activity.getColor(R.color.background_screen1), colours[0]);
		assertEquals(activity.getColor(R.color.background_screen4), colours[3]);
		assertEquals(colours[0], colours[4]);
		assertEquals(4, java.util.Arrays.stream(colours).distinct().count());

		restart();
		// Five clicks were made in all, and 5 mod 4 = 1, so the kept style after relaunch is
		// colours[1].
		assertEquals(colours[1], background());
	}

	@Test
	public void settingActivityListsTheAppsAndOpensTheirPages() {
		// The list screen is built on its own, apart from the game activity.
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity screen = settings.get();
		ListView list = (ListView) screen.findViewById(R.id.listapp);
		assertEquals(13, list.getAdapter().getCount());
		View row = list.getAdapter().getView(6, null, list);
		assertEquals("Line 98 Classic", ((TextView) row.findViewById(R.id.appname)).getText().toString());

		// Clicking item 6 opens that app's store page with ACTION_VIEW.
		list.performItemClick(row, 6, 0);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.line98", open.getDataString());

		// rate1 opens the store page of this app's own package.
		screen.findViewById(R.id.rate1).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.zalsatro.com.retrogames",
				shadowOf(screen).getNextStartedActivity().getDataString());

		screen.findViewById(R.id.back).performClick();
		// Back finishes the list screen.
		assertTrue(screen.isFinishing());
	}
}
