package com.quaravik.memory_4g.cleaner;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the Clear button. It opens the confirmation only when at least one category is selected.
 */
class ClearHistoryClickListener implements View.OnClickListener
{

    ClearHistoryClickListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onClick(View view)
    {
        Log.e((new StringBuilder("-- dialed-->")).append(fragment.dialedCallsChecked).append(" received ---> ").append(fragment.receivedCallsChecked).append(" missed---> ").append(fragment.missedCallsChecked).toString(), (new StringBuilder("-- sent -- >")).append(fragment.browserHistoryChecked).append(" inbox --> ").append(fragment.marketSearchChecked).append(" draft --> ").append(fragment.clipboardChecked).toString());
        // Reads the mirrored flags rather than the checkboxes, so the flags must stay in sync.
        if(fragment.dialedCallsChecked || fragment.receivedCallsChecked || fragment.missedCallsChecked || fragment.browserHistoryChecked || fragment.marketSearchChecked || fragment.clipboardChecked)
        {
            fragment.showConfirmDialog();
            return;
        } else
        {
            // The 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.getActivity(), "Select atleast 1 for clear...", 0).show();
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
