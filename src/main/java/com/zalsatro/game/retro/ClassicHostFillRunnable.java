package com.zalsatro.game.retro;

class ClassicHostFillRunnable implements Runnable {

	final AnimationTask host;

	ClassicHostFillRunnable(AnimationTask outer) {
		this.host = outer;
	}

	public void run() {
		if (host.outer.cursorRow % 2 == 0) {
			host.outer.cursorCol++;
		} else {
			host.outer.cursorCol--;
		}
		if (host.outer.cursorCol == 10 || host.outer.cursorCol == -1) {
			host.outer.cursorRow++;
			if (host.outer.cursorRow % 2 == 0) {
				host.outer.cursorCol = 0;
			} else {
				host.outer.cursorCol = 9;
			}
		}
		if (host.outer.cursorRow == 20) {
			host.outer.timer.cancel();
			host.outer.showFragment(new LevelSelectScreen());
		} else {
			host.outer.boardCells[host.outer.cursorRow][host.outer.cursorCol]
					.setState(1);
		}
	}
}
