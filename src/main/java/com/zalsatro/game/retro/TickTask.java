/*
 * Timer task that hands each tick to a TickRunnable through postToUi, so the board changes run on
 * the UI thread.
 */
package com.zalsatro.game.retro;

import java.util.TimerTask;

class TickTask extends TimerTask
{

    TickTask(PlayFragment playfragment)
    {
        super();
        game = playfragment;
    }

    public void run()
    {
        game.postToUi(new TickRunnable(this));
    }

    final PlayFragment game;
}
