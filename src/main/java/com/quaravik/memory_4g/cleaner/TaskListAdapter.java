package com.quaravik.memory_4g.cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per AppEntry: icon, label and a box that shows whether CleanerApp.selectedApps holds it.
 * It keeps its own copy of the entries, since the next load clears the shared list off the main
 * thread.
 */
class TaskListAdapter extends ArrayAdapter
{
	TaskListAdapter(Context context, List entries)
	{
		super(context, R.layout.row_task_app, new ArrayList(entries));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.row_task_app, parent, false);
		}
		AppEntry entry = (AppEntry) getItem(position);
		((ImageView) row.findViewById(R.id.task_row_icon)).setImageDrawable(entry.icon);
		((TextView) row.findViewById(R.id.task_row_label)).setText(entry.label);
		// A recycled row still holds the listener of its last entry, so it goes before the box is set.
		CheckBox check = (CheckBox) row.findViewById(R.id.task_row_check);
		check.setOnCheckedChangeListener(null);
		check.setChecked(AppCheckListener.indexOf(entry.packageName) >= 0);
		check.setOnCheckedChangeListener(new AppCheckListener(entry));
		return row;
	}
}
