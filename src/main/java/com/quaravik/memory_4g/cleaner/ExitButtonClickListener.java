/*
 * Opens ExitActivity's featured card by passing its subtitle and detail to openCard.
 */
package com.quaravik.memory_4g.cleaner;

import android.view.View;

class ExitButtonClickListener implements View.OnClickListener
{
  final ExitActivity exitActivity;

  ExitButtonClickListener(ExitActivity exitactivity)
  {
    exitActivity = exitactivity;
  }

  public void onClick(View view)
  {
    // featuredCard is read at click time, so it must be set before the button is pressed.
    exitActivity.openCard(exitActivity.featuredCard.getSubtitle(), exitActivity.featuredCard.getDetail());
  }
}
