package com.quaravik.memory_4g.cleaner.model;

/**
 * A process selected for Task clean; processName is the package that is killed.
 */
public class ProcessEntry
{
	public String processName;
}
