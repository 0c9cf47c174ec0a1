/*
 * Runs the boost, then dismisses the dialog, which stays open until the synchronous boost returns.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class BoostYesListener implements View.OnClickListener {
	final BoostFragment fragment;

	BoostYesListener(BoostFragment boostFragment) {
		this.fragment = boostFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.boostMemory();
		fragment.dialog.dismiss();
	}
}
