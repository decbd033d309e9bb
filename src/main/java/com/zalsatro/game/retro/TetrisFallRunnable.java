/*
 * Drops the piece one row if it fits. Otherwise spawnPiece settles it and brings in the next
 * piece.
 */
package com.zalsatro.game.retro;

class TetrisFallRunnable implements Runnable {

	final TetrisFallTask task;

	TetrisFallRunnable(TetrisFallTask outer) {
		this.task = outer;
	}

	public void run() {
		if (task.game.canMove(1, 0)) {
			task.game.movePiece(1, 0);
		} else {
			task.game.spawnPiece();
		}
	}
}
