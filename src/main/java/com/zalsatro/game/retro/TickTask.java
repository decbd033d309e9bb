package com.zalsatro.game.retro;

import java.util.TimerTask;

class TickTask extends TimerTask
{

    TickTask(PlayFragment playfragment)
    {
        super();
        outer = playfragment;
    }

    public void run()
    {
        outer.postToUi(new TickRunnable(this));
    }

    final PlayFragment outer;
}
