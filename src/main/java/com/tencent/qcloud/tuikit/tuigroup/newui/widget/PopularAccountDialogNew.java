/*
 * Reuses the classic popular accounts dialog and rebinds its cancel and close buttons to
 * PopularAccountDialogClickListener; the two static handlers here both only dismiss the dialog.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.component.PopularAccountDialog;

/**
 * The new-UI popular accounts dialog: the classic dialog, its cancel and close buttons routed
 * through PopularAccountDialogClickListener.
 */
public class PopularAccountDialogNew extends PopularAccountDialog {

    public PopularAccountDialogNew(Context context, boolean isReduce, int maxCount) {
        super(context, isReduce, maxCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, so these listeners replace any listener the base dialog set
        // on the same buttons, since a view keeps a single click listener.
        findViewById(R.id.btn_cancel).setOnClickListener(new PopularAccountDialogClickListener(this, 0));
        findViewById(R.id.ivClose).setOnClickListener(new PopularAccountDialogClickListener(this, 1));
    }

    public static void onCancelClicked(PopularAccountDialogNew dialog, View view) {
        dialog.dismiss();
    }

    public static void onCloseClicked(PopularAccountDialogNew dialog, View view) {
        dialog.dismiss();
    }
}
