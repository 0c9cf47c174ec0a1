/*
 * Keeps the fragment's browserHistoryChecked flag equal to the state of the browser-history
 * checkbox. ClearHistoryClickListener and clearSelectedData read that flag rather than the box.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class BrowserHistoryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
  BrowserHistoryCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
  {
    fragment = clearCallHistoryFragment;
  }

  public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
  {
    // Reads the box itself rather than the checked argument. The fragment's own setChecked calls
    // also trigger this, so the flag follows those changes too.
    if (fragment.browserHistoryCheck.isChecked())
    {
      fragment.browserHistoryChecked = true;
      return;
    }
    else
    {
      fragment.browserHistoryChecked = false;
      fragment.browserHistoryCheck.setChecked(false);
      return;
    }
  }

  final ClearCallHistoryFragment fragment;
}
