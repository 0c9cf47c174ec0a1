package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

import com.quaravik.memory_4g.cleaner.model.AppEntry;
import com.quaravik.memory_4g.cleaner.model.ProcessEntry;

/**
 * Checking a task row adds its package to CleanerApp.selectedApps as a ProcessEntry; unchecking
 * removes it.
 */
class AppCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final AppEntry entry;

	AppCheckListener(AppEntry appentry)
	{
		entry = appentry;
	}

	/** Index in CleanerApp.selectedApps of the ProcessEntry for this package, or -1. */
	static int indexOf(String packageName)
	{
		for (int i = 0; i < CleanerApp.selectedApps.size(); i++) {
			if (((ProcessEntry) CleanerApp.selectedApps.get(i)).processName.equals(packageName)) {
				return i;
			}
		}
		return -1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
	{
		int index = indexOf(entry.packageName);
		if (checked && index < 0) {
			ProcessEntry process = new ProcessEntry();
			process.processName = entry.packageName;
			CleanerApp.selectedApps.add(process);
		} else if (!checked && index >= 0) {
			CleanerApp.selectedApps.remove(index);
		}
	}
}
