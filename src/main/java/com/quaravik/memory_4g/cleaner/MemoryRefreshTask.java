/*
 * Refreshes the fragment's memory figures and reposts itself every five seconds, forming the loop
 * onResume starts and onPause stops.
 */
package com.quaravik.memory_4g.cleaner;

class MemoryRefreshTask implements Runnable {
	final BoostFragment fragment;

	MemoryRefreshTask(BoostFragment boostFragment) {
		this.fragment = boostFragment;
	}

	@Override
	public void run() {
		fragment.refreshMemoryInfo();
		fragment.handler.postDelayed(fragment.refreshTask, 5000L);
	}
}
