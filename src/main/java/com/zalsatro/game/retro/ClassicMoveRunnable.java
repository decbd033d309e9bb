/*
 * Steps the snake once in its direction. A negative direction means the snake has not started, so
 * nothing moves.
 */
package com.zalsatro.game.retro;

class ClassicMoveRunnable implements Runnable {

	final ClassicMoveTask task;

	ClassicMoveRunnable(ClassicMoveTask outer) {
		this.task = outer;
	}

	public void run() {
		if (task.game.snake.direction >= 0) {
			task.game.moveSnake(task.game.snake.direction);
		}
	}
}
