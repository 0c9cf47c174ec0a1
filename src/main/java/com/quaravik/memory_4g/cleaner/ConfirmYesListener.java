/*
 * Handles Yes in the clear dialog. It asks the system to kill the background processes of each
 * selected package, then starts a fresh process load and closes the dialog.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

import com.quaravik.memory_4g.cleaner.model.ProcessEntry;

class ConfirmYesListener implements View.OnClickListener
{
	final TaskFragment fragment;
	
	ConfirmYesListener(TaskFragment taskfragment)
    {
        fragment = taskfragment;
    }
	
	@Override
	public void onClick(View v) 
	{
		for(int i = 0; i < CleanerApp.selectedApps.size(); i++)
	    {
	    	ProcessEntry entry = (ProcessEntry)CleanerApp.selectedApps.get(i);
	    	String pkg = entry.processName.trim();
	    	fragment.activityManager.killBackgroundProcesses(pkg);
	    }
	    
		// A new task object is needed because an AsyncTask instance can be executed only once.
		TaskFragment.loadTask = new ProcessLoadTask(fragment);
		TaskFragment.loadTask.execute(new String[0]);		
		fragment.confirmDialog.dismiss();		
	}
}
