package com.zalsatro.game.retro;

import java.util.TimerTask;

class AnimationTask extends TimerTask
{

    AnimationTask(PlayFragment playfragment)
    {
        super();
        outer = playfragment;
    }

    public void run()
    {
        outer.postToUi(new ClassicHostFillRunnable(this));
    }

    final PlayFragment outer;
}
