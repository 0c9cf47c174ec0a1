/*
 * Handles messages for ExitActivity. Code 0 shows the activity's cards when the list is non-empty;
 * any other code, or an empty list, does nothing.
 */
package com.quaravik.memory_4g.cleaner;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler
{
  ExitHandler(ExitActivity exitactivity)
  {
    // The no-argument Handler constructor binds to the creating thread's Looper, so handleMessage
    // runs on that thread.
    super();
    exitActivity = exitactivity;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
      default:
        break;
      case 0:
        if (exitActivity.cards.size() > 0)
        {
          exitActivity.showCards(exitActivity.cards);
          return;
        }
        break;
    }
  }

  final ExitActivity exitActivity;
}
