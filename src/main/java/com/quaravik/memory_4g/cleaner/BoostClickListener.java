/*
 * Forwards taps on the boost button to the fragment, which builds and shows the confirmation
 * dialog.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class BoostClickListener implements View.OnClickListener {
	final BoostFragment fragment;

	BoostClickListener(BoostFragment boostFragment) {
		this.fragment = boostFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showConfirmDialog();
	}
}
