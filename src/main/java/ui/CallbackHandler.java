/*
 * A single Handler type that serves three owners, chosen by constructor. Type 0 dismisses a
 * LoadingDialog, type 1 reacts to WheelView message codes, and type 2 shows an integer progress
 * value in a ProgressHolder.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bigkoo.wheelview.view.WheelView;

import app.dialog2.ProgressHolder;
import app.task2.DispatchTask;

public final class CallbackHandler
  extends Handler
{
  public final int type;
  public final Object target;

  public CallbackHandler(WheelView wheelView)
  {
    super();
    this.type = 1;
    this.target = wheelView;
  }

  public CallbackHandler(ProgressHolder progressHolder)
  {
    super();
    this.type = 2;
    this.target = progressHolder;
  }

  /**
   * Bound to the given looper; LoadingDialog passes the main looper.
   */
  public CallbackHandler(LoadingDialog loadingDialog, Looper looper)
  {
    super(looper);
    this.type = 0;
    this.target = loadingDialog;
  }

  @Override
  public void dispatchMessage(Message message)
  {
    // Because dispatchMessage is overridden, every message or posted Runnable sent to a type 0
    // handler dismisses the dialog, and posted Runnables never run.
    switch (this.type)
    {
    case 0:
      ((LoadingDialog)this.target).dismissDialog();
      return;
    default:
      super.dispatchMessage(message);
      return;
    }
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (this.type)
    {
    case 1:
    {
      WheelView wheelView = (WheelView)this.target;
      int what = message.what;
      // Code 1000 redraws and 2000 calls f(2). Code 3000 posts DispatchTask action 19 after 200
      // ms, but only while e is non-null. All other codes are ignored.
      if (what != 1000)
      {
        if (what != 2000)
        {
          if (what == 3000 && wheelView.e != null)
            wheelView.postDelayed(new DispatchTask(wheelView, 19), 200L);
        }
        else
        {
          wheelView.f(2);
        }
      }
      else
      {
        wheelView.invalidate();
      }
      return;
    }
    case 2:
    {
      ProgressHolder progressHolder = (ProgressHolder)this.target;
      super.handleMessage(message);
      // obj must be an Integer: 42 shows "42/100" and sets the progress bar to 42, and any other
      // type throws ClassCastException.
      if (message.what == 1)
      {
        progressHolder.quantityText.setText(((Integer)message.obj).intValue() + "/100");
        progressHolder.loadingProgress.setProgress(((Integer)message.obj).intValue());
      }
      return;
    }
    default:
      super.handleMessage(message);
      return;
    }
  }
}
