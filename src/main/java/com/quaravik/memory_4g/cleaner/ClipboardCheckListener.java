/*
 * Keeps the fragment's clipboardChecked flag equal to the clipboard checkbox. The Clear button
 * check and clearSelectedData rely on this flag.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class ClipboardCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    ClipboardCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
    {
        // Reads the box rather than the checked argument. Programmatic setChecked calls from
        // toggleCheckAll and clearSelectedData trigger this too.
        if(fragment.clipboardCheck.isChecked())
        {
            fragment.clipboardChecked = true;
            return;
        } else
        {
            fragment.clipboardChecked = false;
            fragment.clipboardCheck.setChecked(false);
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
