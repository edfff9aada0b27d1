/*
 * A Runnable that LoadingDialog posts to the UI thread. Action 0 creates the spinner dialog if
 * needed and shows it; any other action dismisses it. Both actions keep the 15-second auto-dismiss
 * message in step with the dialog.
 */
package ui;

import android.app.Dialog;

public final class DialogTask
  implements Runnable
{
  public final int action;
  public final LoadingDialog owner;

  public DialogTask(LoadingDialog owner, int action)
  {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    switch (this.action)
    {
    case 0:
    {
      LoadingDialog owner = this.owner;
      // The dialog is created once and reused, and cancelable is applied only here, so later
      // changes to it do not reach an existing dialog.
      if (owner.dialog == null)
      {
        owner.dialog = new LoadingSpinnerDialog(owner, owner.activity);
        owner.dialog.setCancelable(owner.cancelable);
      }
      try
      {
        // An already showing dialog is left alone, so each show schedules one timeout; failures
        // during show are ignored.
        if (!owner.dialog.isShowing())
        {
          owner.dialog.show();
          // Dismisses the dialog automatically after 15 seconds
          owner.timeoutHandler.sendEmptyMessageDelayed(1, 15000L);
        }
      }
      catch (Exception e)
      {
      }
      return;
    }
    default:
    {
      LoadingDialog owner = this.owner;
      Dialog dialog = owner.dialog;
      if (dialog != null && dialog.isShowing())
      {
        try
        {
          // The pending timeout is removed first so it cannot fire against a later show.
          owner.timeoutHandler.removeMessages(1);
          owner.dialog.dismiss();
        }
        catch (Exception e)
        {
        }
      }
      return;
    }
    }
  }
}
