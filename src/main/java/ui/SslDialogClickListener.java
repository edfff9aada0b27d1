/*
 * Handles a click on a certificate-error prompt. Kind 0 lets the pending SslErrorHandler proceed,
 * sets e on the owner to true and dismisses the dialog. Any other kind cancels the handler, sets e
 * to false, resets ClickTracker.result to its default and finishes a on the owner.
 */
package ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.core2.DispatchTask;
import app.push2.ClickTracker;

public final class SslDialogClickListener
  implements DialogInterface.OnClickListener
{
  public final int kind;
  /**
   * holder.payload must be the SslErrorHandler and holder.owner a j_2, otherwise the click throws
   * ClassCastException.
   */
  public final DispatchTask holder;

  public SslDialogClickListener(DispatchTask holder, int kind)
  {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (this.kind)
    {
    case 0:
    {
      DispatchTask holder = this.holder;
      ((com.alipay.sdk.widget.j_2)holder.owner).e = true;
      ((SslErrorHandler)holder.payload).proceed();
      dialog.dismiss();
      return;
    }
    default:
    {
      DispatchTask holder = this.holder;
      ((SslErrorHandler)holder.payload).cancel();
      com.alipay.sdk.widget.j_2 owner = (com.alipay.sdk.widget.j_2)holder.owner;
      owner.e = false;
      // ClickTracker.result is reset before finish is called.
      ClickTracker.result = ClickTracker.defaultResult();
      owner.a.finish();
      return;
    }
    }
  }
}
