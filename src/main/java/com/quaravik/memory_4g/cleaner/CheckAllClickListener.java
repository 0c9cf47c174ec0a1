/*
 * Forwards Check All clicks to the fragment's toggleCheckAll, which flips all six boxes and their
 * flags together.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class CheckAllClickListener implements View.OnClickListener
{
  CheckAllClickListener(ClearCallHistoryFragment clearCallHistoryFragment)
  {
    fragment = clearCallHistoryFragment;
  }

  public void onClick(View view)
  {
    fragment.toggleCheckAll();
  }

  final ClearCallHistoryFragment fragment;
}
