/*
 * Shows the detail screen for a single bill. onCreate inflates the layout and checks that the type
 * icon, title bar and message views exist. It then builds the binding from the root and the title
 * bar, and styles the status bar as transparent with dark text and a gray color. Nothing in this
 * activity requests data.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityBillDetailBinding;

public class BillDetailActivity extends AppCompatActivity {
    public ActivityBillDetailBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_bill_detail, null, false);
        // Keeps the ID being checked, so the exception can name whichever view is missing.
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(root, id);
            if (ivType == null) break missingId;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(root, id);
            if (tvMessage == null) break missingId;
            // Only the root and the title bar are passed into the binding. The icon and message
            // lookups only confirm that those views exist. The root must be a ConstraintLayout for
            // the cast.
            binding = new ActivityBillDetailBinding((ConstraintLayout) root, titleBar);
            setContentView(binding.getRoot());

            // The status bar is styled after setContentView here, whereas the wallet screens style
            // it before inflating.
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.gray_bg);
            immersionBar.init();
            binding.titleBar.a(new ActivityFinisher(this, 12));
            return;
        }
        // Runs only when a lookup breaks out of the block, and names the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
