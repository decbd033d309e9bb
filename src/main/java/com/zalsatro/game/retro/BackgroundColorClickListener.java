/*
 * Each click moves the play area's background through four colour resources in a loop, saving the
 * choice in GamePrefs under "bg" so the next click continues from it.
 */
package com.zalsatro.game.retro;

import android.view.View;

import com.zalsatro.com.retrogames.R;
import com.zalsatro.game.retro.core.GamePrefs;

class BackgroundColorClickListener implements View.OnClickListener {

	final GamePlayActivity activity;
	final View view;

	BackgroundColorClickListener(GamePlayActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {

		// The stored value decides the next colour, not the view's current background. With
		// nothing stored, the default screen1 makes the first click pick screen2. The activity
		// field keeps this old value, not the new one.
		activity.backgroundRes = GamePrefs.getInstance(
				activity.getApplicationContext()).getInt("bg",
				R.color.background_screen1);
		if (activity.backgroundRes == R.color.background_screen1){
			view.setBackgroundResource(R.color.background_screen2);
			GamePrefs.getInstance(activity.getApplicationContext()).putInt("bg",
					R.color.background_screen2);
		}
		else if (activity.backgroundRes == R.color.background_screen2){
			view.setBackgroundResource(R.color.background_screen3);
			GamePrefs.getInstance(activity.getApplicationContext()).putInt("bg",
					R.color.background_screen3);
		}else if (activity.backgroundRes == R.color.background_screen3){
			view.setBackgroundResource(R.color.background_screen4);	
			GamePrefs.getInstance(activity.getApplicationContext()).putInt("bg",
					R.color.background_screen4);
		}else{
			// Screen4, and any other stored id, wraps back to screen1.
			view.setBackgroundResource(R.color.background_screen1);		
			GamePrefs.getInstance(activity.getApplicationContext()).putInt("bg",
					R.color.background_screen1);
		}
	}

}
