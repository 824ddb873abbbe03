/*
 * Keeps a RecyclerView scrolling by itself: start posts pollTask, which calls scrollBy with
 * scrollNum and reposts itself on each animation frame while running stays true. A touch down
 * pauses scrolling. When the touch ends, scrolling resumes only if resumeAfterTouch is set; start
 * sets it and stop leaves it as it is.
 */
package com.fendenix.yaohs.tools.auto_re;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class AutoPollRecyclerView extends RecyclerView {

	public boolean running;
	public boolean resumeAfterTouch;
	public int scrollNum = 1;

	public final Runnable pollTask = new PollTask();

	public AutoPollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (running) {
					running = false;
					removeCallbacks(pollTask);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_OUTSIDE:
				if (resumeAfterTouch) {
					if (!resumeAfterTouch) resumeAfterTouch = true;
					if (!running) {
						running = true;
						postOnAnimation(pollTask);
					}
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	/** Starts scrolling, and lets it resume after a touch. */
	public void start() {
		// Removing the already-posted task first keeps two copies from running, which would scroll
		// twice per frame.
		if (running) {
			stop();
		}
		resumeAfterTouch = true;
		running = true;
		postOnAnimation(pollTask);
	}

	public void stop() {
		running = false;
		removeCallbacks(pollTask);
	}

	public void setScrollNum(int scrollNum) {
		this.scrollNum = scrollNum;
	}

	/**
	 * While running, moves the list by scrollNum pixels on every animation frame.
	 */
	final class PollTask implements Runnable {
		@Override
		public void run() {
			if (running) {
				scrollBy(scrollNum, scrollNum);
				postOnAnimation(this);
			}
		}
	}
}
