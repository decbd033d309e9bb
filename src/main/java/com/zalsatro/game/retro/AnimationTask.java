/*
 * Timer task that gameOver schedules every 20 ms; each run posts a ClassicHostFillRunnable through
 * the fragment's postToUi.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class AnimationTask extends TimerTask
{

    AnimationTask(PlayFragment playfragment)
    {
        super();
        game = playfragment;
    }

    public void run()
    {
        game.postToUi(new ClassicHostFillRunnable(this));
    }

    final PlayFragment game;
}
