// Stand-in for the UI kit's TUIGroup BottomSelectSheet (not served by any registry): a bottom sheet
// listing choices; a tap answers the row's position and closes it.
package com.tencent.qcloud.tuikit.tuigroup.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectSheet {
    private final Context context;
    private final List<String> items = new ArrayList<>();
    private BottomSelectSheetOnClickListener listener;

    public BottomSelectSheet(Context context) {
        this.context = context;
    }

    public void setSelectList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setOnClickListener(BottomSelectSheetOnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSheetClick(position);
            }
        });
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.show();
    }

    public interface BottomSelectSheetOnClickListener {
        void onSheetClick(int position);
    }
}
