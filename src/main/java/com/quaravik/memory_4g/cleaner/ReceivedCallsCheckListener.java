/*
 * Keeps the fragment's receivedCallsChecked flag equal to the received-calls checkbox. That flag
 * decides whether clearSelectedData deletes incoming call-log rows.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class ReceivedCallsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    ReceivedCallsCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
    {
        // Reads the box rather than the checked argument. Programmatic setChecked calls from
        // toggleCheckAll and clearSelectedData trigger this as well.
        if(fragment.receivedCallsCheck.isChecked())
        {
            fragment.receivedCallsChecked = true;
            return;
        } else
        {
            fragment.receivedCallsChecked = false;
            fragment.receivedCallsCheck.setChecked(false);
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
