/*
 * A single WebChromeClient whose behaviour is chosen by kind, with target cast to a different host
 * type for each kind. Kind 0 serves a WebViewWindow by handling prompts, progress and titles. Kind
 * 1 opens new windows in a fresh WebView and confirms some alerts. Kind 2 parses bridge calls out
 * of console messages for an AuthActivity. Every callback without a case for its kind falls back
 * to the WebChromeClient default, and a target of the wrong type fails with ClassCastException on
 * the first cast.
 */
package ui;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.callbacks.ActionCallback;
import app.push.PushPayload;
import app.task2.DispatchTask;

import com.alipay.sdk.auth.AuthActivity;
import com.alipay.sdk.widget.WebViewWindow;
import com.netease.nis.captcha.o_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlipayWebChromeClient extends WebChromeClient
{
  /**
   * Any value other than 0, 1 or 2 gives default behaviour in every callback.
   */
  public final int kind;
  public final KeyEvent.Callback target;

  public AlipayWebChromeClient(KeyEvent.Callback target, int kind)
  {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage)
  {
    switch (this.kind)
    {
    case 2:
    {
      String text = consoleMessage.message();
      boolean handled;
      if (TextUtils.isEmpty(text))
      {
        handled = super.onConsoleMessage(consoleMessage);
      }
      else
      {
        String clientId = null;
        Object param = null;
        // Only messages that start with the container prefix are parsed: the prefix followed by a
        // JSON object leaves that JSON as the payload, and all other messages get default
        // handling.
        String payload;
        if (text.startsWith("h5container.message: "))
          payload = text.replaceFirst("h5container.message: ", "");
        else
          payload = null;
        if (TextUtils.isEmpty(payload))
        {
          handled = super.onConsoleMessage(consoleMessage);
        }
        else
        {
          // target must be an AuthActivity when kind is 2.
          Context activity = (AuthActivity)this.target;
          int activityFlag = AuthActivity.g;
          Context applicationContext = activity.getApplicationContext();
          ActionCallback callback = new ActionCallback(activity, 0);
          // The bridge is wired to the application context and an activity callback before parsing
          // starts, so parse errors can be reported through it.
          app.messaging.CallbackHandler bridge = new app.messaging.CallbackHandler(0);
          bridge.secondary = applicationContext;
          bridge.primary = callback;
          try
          {
            // clientId, param, func and bundleName are all required, because these getters throw
            // when a key is missing. A message with a valid clientId but no func therefore reaches
            // the catch and reports code 4 for that clientId.
            JSONObject object = new JSONObject(payload);
            clientId = object.getString("clientId");
            if (!TextUtils.isEmpty(clientId))
            {
              JSONObject paramJson = object.getJSONObject("param");
              if (paramJson != null)
                param = paramJson;
              String func = object.getString("func");
              // The value is read only so that a missing bundleName throws.
              object.getString("bundleName");
              PushPayload call = new PushPayload("call");
              call.func = func;
              call.param = param;
              call.clientId = clientId;
              bridge.sendCallback(call);
            }
          }
          catch (Exception e)
          {
            // Reports the failed call back to the page when its client id is known
            if (!TextUtils.isEmpty(clientId))
            {
              try
              {
                bridge.sendError(clientId, 4);
              }
              catch (JSONException jsonException)
              {
              }
            }
          }
          // The default handler still runs after a bridge call, so its result is returned in every
          // branch.
          handled = super.onConsoleMessage(consoleMessage);
        }
      }
      return handled;
    }
    default:
      return super.onConsoleMessage(consoleMessage);
    }
  }

  @Override
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    switch (this.kind)
    {
    case 1:
    {
      // Each new-window request is served by a fresh WebView on the same context, which is handed
      // back through the transport in resultMsg. sendToTarget releases it, and returning true
      // reports the window as created.
      WebView newView = new WebView(view.getContext());
      newView.setWebViewClient(new o_2(this, 2));
      ((WebView.WebViewTransport)resultMsg.obj).setWebView(newView);
      resultMsg.sendToTarget();
      return true;
    }
    default:
      return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    switch (this.kind)
    {
    case 1:
      // An alert whose text contains "copy" is confirmed at once and no dialog is shown.
      if (message.contains("copy"))
      {
        result.confirm();
        return true;
      }
      return super.onJsAlert(view, url, message, result);
    default:
      return super.onJsAlert(view, url, message, result);
    }
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
  {
    switch (this.kind)
    {
    case 0:
    {
      // Every prompt is cancelled and reported as handled, so the page never sees a prompt dialog.
      // Only a message that starts with "<head>" and holds the result marker also runs
      // DispatchTask action 5 on the UI thread.
      com.alipay.sdk.widget.g_2 owner = (com.alipay.sdk.widget.j_2)((WebViewWindow)this.target).f;
      if (message.startsWith("<head>") && message.contains("sdk_result_code:"))
      {
        DispatchTask task = new DispatchTask(owner, 5);
        owner.a.runOnUiThread(task);
      }
      result.cancel();
      return true;
    }
    default:
      return super.onJsPrompt(view, url, message, defaultValue, result);
    }
  }

  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    switch (this.kind)
    {
    case 0:
    {
      WebViewWindow window = (WebViewWindow)this.target;
      // At 100, d is hidden. Lower values make it visible again if it was INVISIBLE, so a later
      // load that starts after completion shows it again.
      if (progress == 100)
      {
        window.d.setVisibility(View.INVISIBLE);
      }
      else
      {
        if (View.INVISIBLE == window.d.getVisibility())
          window.d.setVisibility(View.VISIBLE);
        window.d.setProgress(progress);
      }
      return;
    }
    default:
      super.onProgressChanged(view, progress);
      return;
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    switch (this.kind)
    {
    case 0:
    {
      WebViewWindow window = (WebViewWindow)this.target;
      com.alipay.sdk.widget.j_2 owner = (com.alipay.sdk.widget.j_2)window.f;
      // A title is skipped if it starts with "http" or if the current URL ends with it. For
      // example, the title "pay.html" is skipped for a URL ending in "pay.html".
      if (!title.startsWith("http") && !window.getUrl().endsWith(title))
        owner.f.getTitle().setText(title);
      return;
    }
    default:
      super.onReceivedTitle(view, title);
      return;
    }
  }
}
