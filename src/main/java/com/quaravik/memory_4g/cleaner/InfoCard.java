/*
 * Plain holder for a card's label, title, subtitle and detail strings, each starting empty, plus
 * two static lists shared by every instance.
 */
package com.quaravik.memory_4g.cleaner;

import java.util.ArrayList;

public class InfoCard 
{	
	public static ArrayList recent = new ArrayList();
	
	String label = "";
	String title = "";
	String subtitle = "";
	String detail = "";
	public static ArrayList items = new ArrayList();
	
	
	/**
	 * Stores the given list reference itself, so later changes to that list show through items.
	 */
	public static void setItems(ArrayList infoCardList) 
	{		
		items = infoCardList;
	}
	
	public String getTitle()
	{
		return title;
	}

	public void setLabel(String text)
	{
		label = text;
	}
	
	public String getSubtitle() 
	{
		return subtitle;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getDetail() 
	{
		return detail;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}
	
	public void setDetail(String detail) 
	{
		this.detail = detail;
	}
}
