/*
 * Holds the state of one activity's loading spinner and runs show and dismiss on that activity's
 * UI thread through DialogTask. A null activity makes both calls do nothing.
 */
package ui;

import android.app.Activity;
import android.os.Looper;

public final class LoadingDialog
{
  public final Activity activity;
  public final String message;
  public LoadingSpinnerDialog dialog;
  /**
   * Read only when DialogTask first creates the dialog.
   */
  public boolean cancelable = false;
  /**
   * DialogTask sends a delayed message 1 here on each show, and any message received calls
   * dismissDialog, which gives the 15-second timeout.
   */
  public final CallbackHandler timeoutHandler = new CallbackHandler(this, Looper.getMainLooper());

  public LoadingDialog(Activity activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  public final void showDialog()
  {
    Activity activity = this.activity;
    if (activity != null)
      activity.runOnUiThread(new DialogTask(this, 0));
  }

  public final void dismissDialog()
  {
    Activity activity = this.activity;
    if (activity != null)
      activity.runOnUiThread(new DialogTask(this, 1));
  }
}
