/*
 * Builds a dialog for adding a server line, with name and URL fields and submit, cancel and delete
 * buttons. buildView inflates the layout, attaches it at full width and content height, sets the
 * add-line title and hides delete. All three buttons get a ClickDispatcher created from this
 * dialog with the same code 27, so the code alone does not identify which button was pressed.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.calviro.im.widget.ClearableEditTextWithIcon;

import app.click.ClickDispatcher;

public final class ServerUrlEditDialog extends Dialog {
    public final AppCompatActivity activity;
    public TextView titleView;
    public TextView deleteButton;
    public TextView cancelButton;
    public TextView submitButton;
    public ClearableEditTextWithIcon nameEdit;
    public ClearableEditTextWithIcon urlEdit;
    /**
     * The change callback and the line being edited; both stay null unless set from outside.
     */
    public OnChangeListener listener;
    public ServerUrlBean serverUrl;


    public ServerUrlEditDialog(AppCompatActivity activity) {
        super(activity, R.style.tipDialog2);
        this.activity = activity;
    }

    /**
     * No constructor or lifecycle method here calls this, so every view field is null until it
     * runs.
     */
    public void buildView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the layout parameters are supplied to
        // addContentView below.
        View dialogView = inflater.inflate(R.layout.dialog_server_url_layout, null, false);
        titleView = dialogView.findViewById(R.id.title);
        deleteButton = dialogView.findViewById(R.id.tvDelete);
        cancelButton = dialogView.findViewById(R.id.btn_cancel);
        submitButton = dialogView.findViewById(R.id.btn_submit);
        nameEdit = dialogView.findViewById(R.id.edit_name);
        urlEdit = dialogView.findViewById(R.id.edit_url);
        submitButton.setOnClickListener(new ClickDispatcher(this, 27));
        cancelButton.setOnClickListener(new ClickDispatcher(this, 27));
        deleteButton.setOnClickListener(new ClickDispatcher(this, 27));
        titleView.setText("新增线路");
        deleteButton.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(dialogView, params);
    }


}
