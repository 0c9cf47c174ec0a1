package com.quaravik.memory_4g.cleaner;

import android.view.View;

/**
 * The boost button only opens the confirmation. The boost itself waits for Yes.
 */
class BoostClickListener implements View.OnClickListener {
	final BoostFragment fragment;

	BoostClickListener(BoostFragment paramBuyFragment) {
		this.fragment = paramBuyFragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.showConfirmDialog();
	}
}
