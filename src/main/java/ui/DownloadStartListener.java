/*
 * Opens the URL of a WebView download request in an external viewer with a VIEW intent, and
 * ignores the other arguments. Kind 0 starts the intent from a on an h_2 target with
 * FLAG_ACTIVITY_NEW_TASK; any other kind starts it from an AuthActivity target.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;

public final class DownloadStartListener
  implements DownloadListener
{
  public final int kind;
  public final KeyEvent.Callback target;

  public DownloadStartListener(KeyEvent.Callback target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    switch (this.kind)
    {
    // Any failure is swallowed, for example when no app handles the URL or the target has the
    // wrong type, and the request then does nothing.
    case 0:
      try
      {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((com.alipay.sdk.widget.h_2)this.target).a.startActivity(intent);
      }
      catch (Throwable e)
      {
      }
      return;
    default:
      try
      {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ((AuthActivity)this.target).startActivity(intent);
      }
      catch (Throwable e)
      {
      }
      return;
    }
  }
}
