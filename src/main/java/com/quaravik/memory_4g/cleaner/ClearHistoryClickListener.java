/*
 * Handles the Clear button. It logs the six selection flags, then opens the fragment's
 * confirmation dialog if at least one flag is set; otherwise it shows a short toast asking for a
 * selection. The dialog's Yes button, not this click, performs the clearing.
 */
package com.quaravik.memory_4g.cleaner;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class ClearHistoryClickListener implements View.OnClickListener
{

    ClearHistoryClickListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onClick(View view)
    {
        // Log.e receives two built strings: the first serves as the tag, the second as the
        // message.
        Log.e("-- dialed-->" + fragment.dialedCallsChecked + " received ---> " + fragment.receivedCallsChecked + " missed---> " + fragment.missedCallsChecked, "-- sent -- >" + fragment.browserHistoryChecked + " inbox --> " + fragment.marketSearchChecked + " draft --> " + fragment.clipboardChecked);
        if(fragment.dialedCallsChecked || fragment.receivedCallsChecked || fragment.missedCallsChecked || fragment.browserHistoryChecked || fragment.marketSearchChecked || fragment.clipboardChecked)
        {
            fragment.showConfirmDialog();
            return;
        } else
        {
            Toast.makeText(fragment.getActivity(), "Select atleast 1 for clear...", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    final ClearCallHistoryFragment fragment;
}
