/*
 * Keeps the fragment's missedCallsChecked flag equal to the missed-calls checkbox. That flag
 * decides whether clearSelectedData deletes missed-call rows from the call log.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class MissedCallsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    MissedCallsCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
    {
        // Reads the box rather than the checked argument. Programmatic setChecked calls from
        // toggleCheckAll and clearSelectedData trigger this as well.
        if(fragment.missedCallsCheck.isChecked())
        {
            fragment.missedCallsChecked = true;
            return;
        } else
        {
            fragment.missedCallsChecked = false;
            fragment.missedCallsCheck.setChecked(false);
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
