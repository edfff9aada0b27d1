/*
 * Dialog for picking a server line on the login screen. onCreate binds the views, creates a
 * ServerUrlAdapter, loads the default and custom line lists, and wires confirm, cancel and refresh
 * to ServerDialogClickListener actions 0, 1 and 2. The refreshing flag and updateRefreshState are
 * shared with that listener, which uses them to block repeat refreshes and show the refresh state.
 * The activity field must be set before the dialog is created, because onCreate reads it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.serverurl.ServerUrlAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.AppHelper;
import app.login.listeners.UrlConsumer;
import tasks.OtherPushRunnable;

public final class ServerUrlDialog2 extends Dialog {
    public LoginActivity activity;
    public RecyclerView recyclerView;
    public ServerUrlAdapter adapter;
    public TextView confirmButton;
    public TextView cancelButton;
    public LinearLayout refreshLayout;
    public ImageView refreshIcon;
    public TextView refreshText;
    /**
     * True while a refresh is running; ServerDialogClickListener checks it and sets it.
     */
    public boolean refreshing;


    public ServerUrlDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void loadServerUrls() {
        // Does nothing until onCreate has created the adapter.
        if (adapter != null) {
            List<ServerUrlBean> defaultList = AppHelper.getDefaultServerUrlList();
            // Each list passes through its own UrlConsumer before merging: mode 5 for default
            // lines and mode 6 for custom lines.
            defaultList.forEach(new UrlConsumer(5));
            List<ServerUrlBean> customList = AppHelper.getServerUrlList();
            customList.forEach(new UrlConsumer(6));
            // Default lines come first, then custom lines, and the merged list is handed to the UI
            // thread through OtherPushRunnable with mode 1.
            ArrayList<ServerUrlBean> list = new ArrayList<>();
            list.addAll(defaultList);
            list.addAll(customList);
            ThreadUtils.runOnUiThread(new OtherPushRunnable(this, list, 1));
        }
    }

    public void updateRefreshState(boolean flag) {
        // true shows the theme color and the refresh icon; false shows the unchecked color and the
        // refresh2 icon.
        refreshText.setTextColor(activity.getColor(flag ? R.color.theme_main : R.color.tab_unchecked_color));
        refreshIcon.setImageResource(
                flag ? R.drawable.refresh : R.drawable.refresh2
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Local copy of the activity, used for the adapter and the layout manager.
        LoginActivity activity = this.activity;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manual_init_server_url_layout);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        ConstraintLayout root = findViewById(R.id.llRoot);
        recyclerView = findViewById(R.id.recycler_view);
        confirmButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        refreshLayout = findViewById(R.id.llRefresh);
        refreshIcon = findViewById(R.id.icRefresh);
        refreshText = findViewById(R.id.tvRefresh);
        adapter = new ServerUrlAdapter(activity);
        // Loading runs after the adapter exists and before the adapter is attached to the recycler
        // view.
        loadServerUrls();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        confirmButton.setOnClickListener(new ServerDialogClickListener(this, 0));
        cancelButton.setOnClickListener(new ServerDialogClickListener(this, 1));
        refreshLayout.setOnClickListener(new ServerDialogClickListener(this, 2));
    }
}
