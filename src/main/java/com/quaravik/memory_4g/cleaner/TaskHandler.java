/*
 * Turns loaded process data into the list the user sees. For each running process, it looks up the
 * installed app with the same name, reads its icon and label, and adds an AppEntry to the shared
 * list. It keeps that list sorted by label, then sets a fresh adapter and hides the spinner.
 * Processes that can't be resolved are skipped one by one.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.quaravik.memory_4g.cleaner.model.AppEntry;

import java.util.Collections;

/**
 * Handles ProcessLoadTask results on the handler's thread: what 0 builds entries from
 * runningProcesses and hands them to the list, while 1 and 99 only hide the spinner.
 */
class TaskHandler extends Handler
{
    final TaskFragment fragment;
    
    TaskHandler(TaskFragment taskfragment)
    {
        // The no-argument Handler uses the looper of the constructing thread. TaskFragment creates
        // this handler in a field initializer.
        super();
        fragment = taskfragment;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 0:
            {
            	Log.e(fragment.tag, "All Download Succeeed...");
            	
	            fragment.loadCounter = 0;
	            int i = 0;
	            // An empty process list goes straight to the adapter with appEntries, which
	            // ProcessLoadTask has already cleared, so the list shows empty.
	            if(TaskFragment.runningProcesses.size() > 0)
	        	{
		            for(i = 0; i < TaskFragment.runningProcesses.size(); i++)
		            {
		            	try{
			            	ActivityManager.RunningAppProcessInfo runningappprocessinfo = 
			                        (ActivityManager.RunningAppProcessInfo)TaskFragment.runningProcesses.get(i);
			                String packageName = runningappprocessinfo.processName.trim();
			               	Drawable drawable;			
			                // Throws NameNotFoundException when no installed app has this name,
			                // for example a process name with a ":remote" suffix. The catch then
			                // skips this process and continues with the next.
			                ApplicationInfo applicationinfo = fragment.getActivity().getPackageManager().getApplicationInfo(packageName, 0);                    
							
		                    drawable = fragment.packageManager.getApplicationIcon(applicationinfo);
		                    String label = (String)fragment.packageManager.getApplicationLabel(applicationinfo);
		                    TaskFragment.currentEntry = new AppEntry();
		                    TaskFragment.currentEntry.label = label;
		                    TaskFragment.currentEntry.packageName = packageName;		                    
		                    TaskFragment.currentEntry.icon = drawable;		                    
		                    TaskFragment.appEntries.add(TaskFragment.currentEntry);	
		                }catch(Exception e)
		            	{
		            		e.printStackTrace();
		            	}    
		            	// Sorting after every process keeps the list ordered by label; the adapter
		            	// sees only the final order.
		            	Collections.sort(TaskFragment.appEntries, new AppLabelComparator(fragment));
		            }	            
	            }
	            // A new adapter is built over the shared list on every load, rather than an
	            // existing one being updated.
	            TaskFragment.taskListView.setAdapter(new TaskListAdapter(fragment.getActivity(), TaskFragment.appEntries));
	            if(TaskFragment.appEntries.size() > 0)
	        	{
	        		fragment.hideProgress();
	        	}else{
		            fragment.hideProgress();
	        	}
	            break;
            }	            
            case 1:
            {
            	fragment.hideProgress();
            	break;
            }	
            // 99 comes from ProcessLoadTask's catch, so the list keeps its previous adapter and
            // only the spinner goes away.
            case 99:
            {            	
            	fragment.hideProgress();
            	break;
            }
            
        }
    }
}
