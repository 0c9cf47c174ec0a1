/*
 * Dismisses the fragment's current confirmation dialog when No is tapped, and leaves the selected
 * apps alone.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class ConfirmNoListener implements View.OnClickListener
{
	final TaskFragment fragment;
	
	ConfirmNoListener(TaskFragment taskfragment)
    {
        fragment = taskfragment;
    }

	@Override
	public void onClick(View v) 
	{
		fragment.confirmDialog.dismiss();
	}
}
