/*
 * Callback an activity can implement to hear when a profile is first opened.
 */
package com.avast.android.batterysaver.app.home.profile;

public abstract interface ProfileCardFragment$OnUserFirstOpenedSomeProfileListener
{
  public abstract void onFirstProfileOpened();
}
