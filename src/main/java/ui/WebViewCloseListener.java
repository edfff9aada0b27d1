/*
 * When an animation ends, calls c() on the WebViewWindow and sets host.d to false, so both wait
 * until the animation has finished.
 */
package ui;

import android.view.animation.Animation;

import com.alipay.sdk.widget.WebViewWindow;

public final class WebViewCloseListener extends AnimationListenerAdapter
{
  public final com.alipay.sdk.widget.j_2 host;
  public final WebViewWindow view;

  public WebViewCloseListener(com.alipay.sdk.widget.j_2 host, WebViewWindow view)
  {
    this.host = host;
    this.view = view;
  }

  /**
   * Nothing runs at the start or repeat of the animation, only at its end.
   */
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    view.c();
    host.d = false;
  }
}
