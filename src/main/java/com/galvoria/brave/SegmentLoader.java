/*
 * Runs tasks one at a time: paused stays true from the moment a task is handed to the UI thread
 * until that task calls setPauseSegment(false).
 */
package com.galvoria.brave;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs packet tasks one at a time on the UI thread. A task pauses the loader while it runs and
 * unpauses it when it ends, which runs the next queued task.
 */
public final class SegmentLoader {
	private final List queue = new ArrayList();
	private boolean paused;

	public synchronized void post(Runnable task) {
		queue.add(task);
		if (!paused) {
			runNext();
		}
	}

	public synchronized void setPauseSegment(boolean pause) {
		paused = pause;
		if (!pause) {
			runNext();
		}
	}

	private void runNext() {
		if (!queue.isEmpty()) {
			// This is set before the hand-off, so a post that arrives while the task waits or runs
			// only queues. When an unpause finds the queue empty, paused stays false and the next
			// post runs at once.
			paused = true;
			LoongActivity.instance.runOnUiThread((Runnable) queue.remove(0));
		}
	}
}
