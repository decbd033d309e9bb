/*
 * Runs one game tick on the UI thread: it scrolls the roadside, counts ticks, and on every 12th
 * tick scores a wave and spawns obstacles, then moves every obstacle one step.
 */
package com.zalsatro.game.retro;

class TickRunnable
    implements Runnable
{

    TickRunnable(TickTask ticktask)
    {
        task = ticktask;
    }

    public void run()
    {
        task.game.scrollRoadside();
        task.game.tickCount = 1 + task.game.tickCount;
        if(task.game.tickCount == 12)
        {
            // The first wave after initGame scores nothing, because spawnReady starts false.
            if(task.game.spawnReady)
                task.game.levelUp();
            else
                task.game.spawnReady = true;
            task.game.tickCount = 0;
            task.game.spawnObstacles();
        }
        for(int i = 0; i < task.game.obstacles.size(); i++)
            task.game.moveBlock(task.game.obstacles.get(i), 1, 0);

    }

    final TickTask task;
}
