/*
 * Supplies the four pages of the main view pager. It creates a new fragment whenever a position is
 * requested and keeps the latest instance of each page in a field.
 */
package com.quaravik.memory_4g.cleaner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter 
{  
	/**
	 * Keep equal to the number of positions handled in getItem(int).
	 */
	final int pageCount = 4;  
	BoostFragment  boostFragment;
	TaskFragment taskFragment;
	MemoryInfoFragment memoryFragment;
	ClearCallHistoryFragment clearHistoryFragment;
	
	public MainPagerAdapter(FragmentManager fm)
    {   
        super(fm);
    }
	
	/**
	 * Each call overwrites the field for that position, so the fields always point at the most
	 * recently created fragment rather than any earlier one.
	 */
	@Override
	public Fragment getItem(int position)
	{		
		// A position outside 0 to 3 matches no case, so null is returned.
		Fragment fragment = null;
		switch(position)
		{	
			case 0:
				boostFragment =  new BoostFragment();
				fragment = boostFragment;
				break;
			case 1:
				taskFragment =  new TaskFragment();
				fragment = taskFragment;
				break;
			case 2:   
				memoryFragment =  new MemoryInfoFragment();
				fragment = memoryFragment;
				break;
			case 3:   
			    clearHistoryFragment =  new ClearCallHistoryFragment();
			    fragment = clearHistoryFragment;
				break;
		}
		
		return fragment;
	}
	
	@Override
	public int getCount()
	{
		return pageCount;
	}
}
