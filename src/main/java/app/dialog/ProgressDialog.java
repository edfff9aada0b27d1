/*
 * Dialog that inflates layoutResId and shows message in its progress_dialog_message view; both
 * fields must be set before the dialog is first shown, because onCreate reads them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chen.apilibrary.R;

public final class ProgressDialog extends Dialog {

  public int layoutResId;
  public String message;
  public TextView messageView;

  public ProgressDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(layoutResId);
    messageView = (TextView) findViewById(R.id.progress_dialog_message);
    // When the message is null or empty, or the view is missing, the view keeps the visibility its
    // layout gives it.
    if (messageView != null && !TextUtils.isEmpty(message)) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    }
  }
}
