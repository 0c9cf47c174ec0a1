/*
 * Task list page. onActivityCreated binds the views and starts ProcessLoadTask, which fills the
 * static process lists off the main thread and signals TaskHandler to build and show app entries
 * sorted by label. The clear button opens a confirmation dialog when apps are selected. Its Yes
 * listener kills the selected packages and starts a new load, using this fragment's
 * activityManager, dialog and handler. Much of the state is static, so it is shared by every
 * instance of the fragment.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.model.AppEntry;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment
{
	/**
	 * Static and set in onActivityCreated; showClearDialog applies it to the dialog's texts.
	 */
	public static Typeface robotoTypeface;
	/**
	 * Replaced on every showClearDialog call; the Yes and No listeners dismiss whichever dialog is
	 * current.
	 */
	Dialog confirmDialog;
	Button yesButton;
	Button noButton;	
	TextView headerText;
	TextView messageText;
	String headerString;
	String messageString;
	
	String tag = "TaskFragment ::";
	/**
	 * Static so the load task and handler can reach them, but they point at the views of the last
	 * fragment that ran onActivityCreated.
	 */
	public static GoogleProgressBar progressBar;
	public static ListView taskListView;		
	/**
	 * Null until onActivityCreated. Both filterLaunchableApps and TaskHandler read it, so it must
	 * be set before a load runs.
	 */
	PackageManager packageManager = null;
	int loadCounter = 0;
	Button clearButton;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
	 * handleMessage runs there.
	 */
	Handler messageHandler = new TaskHandler(this);
	
	/**
	 * Rebuilt on each load: ProcessLoadTask clears it in the background and TaskHandler refills
	 * it.
	 */
	public static ArrayList appEntries = new ArrayList();
	/**
	 * Raw lists set by ProcessLoadTask: ApplicationInfo items for launchable apps and
	 * RunningAppProcessInfo items for running processes.
	 */
	public static List installedApps = null;
	public static List runningProcesses = null;
	/**
	 * Scratch slot for the entry TaskHandler is building.
	 */
	public static AppEntry currentEntry;
	/**
	 * The last load started; ConfirmYesListener replaces it with a new task.
	 */
	public static ProcessLoadTask loadTask;
	ActivityManager activityManager;
		

	/**
	 * Keeps only the apps for which the package manager returns a launch intent. An exception for
	 * one app skips just that app. For example, of three apps where one has no launcher activity,
	 * two are returned.
	 */
	final List filterLaunchableApps(List list)
	{
		ArrayList launchable = new ArrayList();
		for (ApplicationInfo applicationinfo : (List<ApplicationInfo>) list)
		{
	    	try
	    	{
	    		if (packageManager.getLaunchIntentForPackage(applicationinfo.packageName) != null) {
	    			launchable.add(applicationinfo);
	    		}
	    	}catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
		}
		return launchable;
	}

	/**
	 * Both toggles use the static progressBar, so they assume onActivityCreated has bound it.
	 */
	final void showProgress()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	final void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * Builds a new dialog on each call, sets its font and texts, and wires Yes and No. The fields
	 * keep references to the latest dialog's views.
	 */
	public void showClearDialog()
	{		
		confirmDialog = new Dialog(getActivity(), R.style.TransparentBackground);
		// Must come before setContentView, because window features can't be requested once content
		// is set.
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dialog_conform_clear);
		
		yesButton = (Button)confirmDialog.findViewById(R.id.dialog_clear_btn_yes);
		noButton = (Button)confirmDialog.findViewById(R.id.dialog_clear_btn_no);
		headerText = (TextView)confirmDialog.findViewById(R.id.dialog_clear_txt_header);
		messageText = (TextView)confirmDialog.findViewById(R.id.dialog_clear_txt_message);
		
		yesButton.setTypeface(robotoTypeface);
		noButton.setTypeface(robotoTypeface);
		headerText.setTypeface(robotoTypeface);
		messageText.setTypeface(robotoTypeface);
		
		headerString = "Task Clean";
		messageString = "Are you sure you want to clear all task of this application ?";
		
		headerText.setText(headerString);
		messageText.setText(messageString);
		
		yesButton.setOnClickListener(new ConfirmYesListener(this)); 
		noButton.setOnClickListener(new ConfirmNoListener(this));
		
		confirmDialog.show();
	}	
	
	/**
	 * Runs after onCreateView, so the activity lookups find this fragment's views. The load starts
	 * only after packageManager and progressBar are set, because the task and its handler use
	 * both.
	 */
	public void onActivityCreated(Bundle savedInstanceState)
    {            	
    	super.onActivityCreated(savedInstanceState);
    	try
        {
            robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ROBOTO-MEDIUM.TTF");
            activityManager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
			progressBar = (GoogleProgressBar)getActivity().findViewById(R.id.google_progress);
            taskListView = (ListView)getActivity().findViewById(R.id.task_fragment_listview);
            clearButton = (Button)getActivity().findViewById(R.id.task_fragment_btn_clear);
            packageManager = getActivity().getPackageManager();
            
            loadTask = new ProcessLoadTask(this);            
            // doInBackground casts its arguments to String[]
            loadTask.execute(new String[0]);		
            
            // Attached after the load starts, so an exception earlier in the try leaves the button
            // without a listener.
            clearButton.setOnClickListener(new ClearClickListener(this));
            
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = null;
        try
        {
            // attachToRoot is false because the fragment manager attaches the returned view. The
            // fallback returns the base class's view, which is null.
            view = layoutinflater.inflate(R.layout.activity_task_fragment, viewgroup, false);
        }catch(Exception exception)
        {
            exception.printStackTrace();
            view = super.onCreateView(layoutinflater, viewgroup, bundle);
        }

        return view;
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
}
