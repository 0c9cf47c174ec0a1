/*
 * Dismisses the boost confirmation dialog through the fragment's dialog field without running the
 * boost.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class BoostNoListener implements View.OnClickListener {
	final BoostFragment fragment;

	BoostNoListener(BoostFragment boostFragment) {
		this.fragment = boostFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dialog.dismiss();
	}
}
