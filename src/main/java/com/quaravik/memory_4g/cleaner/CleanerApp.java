/*
 * Application subclass that holds process-wide static state: the preference key strings, plus the
 * app selection that the clear button and the Yes listener read.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.Application;

import java.util.ArrayList;

public class CleanerApp extends Application
{
	public static String lastBootKey = "last_boot_date_time";
	public static String lastMemoryCleanKey = "last_memory_clean";
	public static String lastAppKillKey = "last_app_kill";
	public static String selectedPackage = "";
	public static ArrayList selectedApps = new ArrayList();
}
