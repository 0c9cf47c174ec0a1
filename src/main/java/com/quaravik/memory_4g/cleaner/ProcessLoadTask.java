/*
 * Background loader for the task list. onPreExecute shows the spinner on the main thread. The
 * background step then clears the shared entry list, stores the launchable installed apps and the
 * running processes in TaskFragment's static fields, and signals TaskHandler to build the list.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

public class ProcessLoadTask extends AsyncTask
{
	final TaskFragment fragment;
		
    public ProcessLoadTask(TaskFragment taskfragment)
    {
        super();
        fragment = taskfragment;
    }

    public String loadTasks(String[] params)
    {
    	try{
    		// Runs off the main thread and posts its result through messageHandler with what 0; if
    		// any step throws, what 99 is sent instead so the spinner still hides.
    		TaskFragment.appEntries.clear();
    		// Flag 0 requests no extra metadata. The fragment then keeps only apps that have a
    		// launch intent.
    		TaskFragment.installedApps = fragment.filterLaunchableApps(fragment.packageManager.getInstalledApplications(0));
    		TaskFragment.runningProcesses = ((ActivityManager)fragment.getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
    		fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(0));
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(99));
    	}
        return null;
    }
	
    /**
     * onPostExecute forwards here with the null result; nothing happens, since results travel
     * through the handler.
     */
    protected void onTasksLoaded(String result)
    {
    }

    public Object doInBackground(Object[] params)
    {
        return loadTasks((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        onTasksLoaded((String)result);
    }

    protected void onPreExecute()
    {
        fragment.showProgress();
    }
}
