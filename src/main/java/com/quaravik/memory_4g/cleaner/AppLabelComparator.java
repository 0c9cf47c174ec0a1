package com.quaravik.memory_4g.cleaner;

import com.quaravik.memory_4g.cleaner.model.AppEntry;

import java.util.Comparator;

public class AppLabelComparator implements Comparator
{

	final TaskFragment fragment;
	
	public AppLabelComparator(TaskFragment taskfragment)
    {
        fragment = taskfragment;
    }
	
	public int compareByLabel(AppEntry appentry, AppEntry appentry1)
    {
      // Case-sensitive order: uppercase sorts before lowercase, e.g. "Zoo" before "apple".
      return appentry.label.compareTo(appentry1.label);
    }
	
	@Override
	public int compare(Object obj, Object obj1) 
	{
		return compareByLabel((AppEntry)obj, (AppEntry)obj1);
	}

}
