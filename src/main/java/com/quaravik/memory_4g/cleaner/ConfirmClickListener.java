/*
 * Handles Yes on the confirmation dialog by clearing the selected data and then dismissing the
 * dialog.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{

    ConfirmClickListener(ClearCallHistoryFragment clearCallHistoryFragment)
    {
        fragment = clearCallHistoryFragment;
    }

    public void onClick(View view)
    {
        // Clearing runs before the dismissal, so if clearSelectedData throws, the dialog stays
        // open.
        fragment.clearSelectedData();
        fragment.confirmDialog.dismiss();
    }

    final ClearCallHistoryFragment fragment;
}
