/*
 * Keeps the fragment's dialedCallsChecked flag equal to the dialed-calls checkbox. That flag
 * decides whether clearSelectedData deletes outgoing call-log rows.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class DialedCallsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    DialedCallsCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
    {
        // Reads the box rather than the checked argument. Programmatic setChecked calls from
        // toggleCheckAll and clearSelectedData trigger this as well.
        if(fragment.dialedCallsCheck.isChecked())
        {
            fragment.dialedCallsChecked = true;
            return;
        } else
        {
            fragment.dialedCallsChecked = false;
            fragment.dialedCallsCheck.setChecked(false);
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
