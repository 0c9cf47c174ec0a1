/*
 * Closes whichever ExitActivity dialog fires it; the button index in which is not consulted.
 */
package com.quaravik.memory_4g.cleaner;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
  /**
   * Kept from construction; onClick acts only on the dialog passed in.
   */
  final ExitActivity exitActivity;

  DismissClickListener(ExitActivity exitactivity)
  {
    exitActivity = exitactivity;
  }

  public void onClick(DialogInterface dialoginterface, int which)
  {
    dialoginterface.dismiss();
  }
}
