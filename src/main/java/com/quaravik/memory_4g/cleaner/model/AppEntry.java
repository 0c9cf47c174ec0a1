package com.quaravik.memory_4g.cleaner.model;

import android.graphics.drawable.Drawable;

/**
 * A running process that is an installed app, as the task list shows it.
 */
public class AppEntry
{
	public String label;
	public String packageName;
	public Drawable icon;
}
