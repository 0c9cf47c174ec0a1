/*
 * Closes the confirmation dialog without clearing anything; showConfirmDialog binds it to the
 * dialog's No button.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{

    CancelClickListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onClick(View view)
    {
        // showConfirmDialog sets confirmDialog before this button exists, so the field is filled
        // here.
        fragment.confirmDialog.dismiss();
    }

    final ClearCallHistoryFragment fragment;
}
