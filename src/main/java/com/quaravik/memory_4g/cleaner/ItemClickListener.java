/*
 * Opens the InfoCard at the clicked position by passing its subtitle and detail to ExitActivity's
 * openCard.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  private final ArrayList items;
  final ExitActivity exitActivity;

  ItemClickListener(ExitActivity exitactivity, ArrayList arraylist)
  {
    exitActivity = exitactivity;
    items = arraylist;
  }

  public void onItemClick(AdapterView adapterview, View view, int position, long id)
  {
    // position indexes the list given at construction. That list must therefore be in the
    // adapter's order and hold InfoCard objects, or the cast fails.
    exitActivity.openCard(((InfoCard)items.get(position)).getSubtitle(), ((InfoCard)items.get(position)).getDetail());
  }
}
