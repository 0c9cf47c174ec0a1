/*
 * Keeps the fragment's marketSearchChecked flag equal to the search-suggestions checkbox. That
 * flag decides whether clearSelectedData clears the suggestion providers.
 */
package com.quaravik.memory_4g.cleaner;

import android.widget.CompoundButton;

class MarketSearchCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	
	MarketSearchCheckListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean checked)
    {
        // Reads the box rather than the checked argument. Programmatic setChecked calls from
        // toggleCheckAll and clearSelectedData trigger this as well.
        if(fragment.marketSearchCheck.isChecked())
        {
            fragment.marketSearchChecked = true;
            return;
        } else
        {
            fragment.marketSearchChecked = false;
            fragment.marketSearchCheck.setChecked(false);
            return;
        }
    }

    final ClearCallHistoryFragment fragment;

}
