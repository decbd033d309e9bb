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
        task.outer.updateSpawnColumn();
        task.outer.tickCount = 1 + task.outer.tickCount;
        if(task.outer.tickCount == 12)
        {
            if(task.outer.spawnReady)
                task.outer.levelUp();
            else
                task.outer.spawnReady = true;
            task.outer.tickCount = 0;
            task.outer.spawnObstacles();
        }
        for(int i = 0; i < task.outer.obstacles.size(); i++)
            task.outer.moveBlock(task.outer.obstacles.get(i), 1, 0);

    }

    final TickTask task;
}
