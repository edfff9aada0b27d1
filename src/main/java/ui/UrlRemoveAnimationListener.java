/*
 * Waits for an animation to end, then detaches view from owner, passes url to owner.f.b and sets
 * owner.d back to false.
 */
package ui;

import android.view.animation.Animation;

import com.alipay.sdk.widget.WebViewWindow;

public final class UrlRemoveAnimationListener extends AnimationListenerAdapter
{
  public final com.alipay.sdk.widget.j_2 owner;
  public final WebViewWindow view;
  public final String url;

  public UrlRemoveAnimationListener(com.alipay.sdk.widget.j_2 owner, WebViewWindow view, String url)
  {
    this.owner = owner;
    this.view = view;
    this.url = url;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    WebViewWindow view = this.view;
    com.alipay.sdk.widget.j_2 owner = this.owner;
    // Runs only at animation end, so the view stays attached while the animation plays.
    owner.removeView(view);
    owner.f.b(url);
    owner.d = false;
  }
}
