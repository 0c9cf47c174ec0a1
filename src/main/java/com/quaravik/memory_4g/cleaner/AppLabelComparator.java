/*
 * Sorts AppEntry objects alphabetically by their label field. The raw Comparator casts both
 * arguments to AppEntry before comparing them.
 */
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
	
	public int compareByLabel(AppEntry first, AppEntry second)
    {
      // String.compareTo is case-sensitive, so "Zoom" sorts before "apple". A null label on the
      // first entry throws NullPointerException.
      return first.label.compareTo(second.label);
    }
	
	@Override
	public int compare(Object first, Object second) 
	{
		return compareByLabel((AppEntry)first, (AppEntry)second);
	}

}
