/*
 * Click handler for the task page's clear button. It opens the confirmation dialog only when at
 * least one app is selected, and otherwise shows a short toast.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;
import android.widget.Toast;

class ClearClickListener implements View.OnClickListener
{
	final TaskFragment fragment;
	
	ClearClickListener(TaskFragment taskfragment)
    {
        fragment = taskfragment;
    }
	
	@Override
	public void onClick(View v) 
	{
		if(CleanerApp.selectedApps.size() > 0)
	    {
			fragment.showClearDialog();
	    }else{
	    	Toast.makeText(fragment.getActivity(), "Select atleast 1 app for clear task...", Toast.LENGTH_SHORT).show();
	    }
	}
	
}
