/*
 * Holding the rotate button speeds the game up: a press sets the tick delay to a third of
 * baseDelay, a release restores it, and both re-arm the timer.
 */
package com.zalsatro.game.retro;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zalsatro.com.retrogames.R;

class RotateTouchListener
    implements android.view.View.OnTouchListener
{

    RotateTouchListener(PlayFragment playfragment, Button button)
    {
        fragment = playfragment;
        this.button = button;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean handled = false;
        if(!fragment.paused)
        {
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                // A baseDelay of 230 gives 76 ms. delay must change before startTimer reads it,
                // and the old timer is cancelled because its period is fixed.
                fragment.delay = fragment.baseDelay / 3;
                button.setBackgroundResource(R.drawable.button_clicked);
                fragment.timer.cancel();
                fragment.startTimer();
                handled = true;
            } else
            if(motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                button.setBackgroundResource(R.drawable.button);
                fragment.delay = fragment.baseDelay;
                fragment.timer.cancel();
                fragment.startTimer();
            }
        }
        // Returns true only on ACTION_DOWN, so the view keeps receiving the gesture's later
        // events, including ACTION_UP; nothing is handled while paused.
        return handled;
    }

    final PlayFragment fragment;
    private final Button button;
}
