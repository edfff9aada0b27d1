// Stand-in for the UI kit's TIMCommon SelectionActivity (not served by any registry): a list picker.
// The intent's bundle gives "title", "list" and "default_select_item_index"; tapping a row answers
// its index to the listener given to startListSelection, and the right title button ("确定") answers
// the item checked at that time (the default one if nothing was tapped).
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;

public class SelectionActivity extends BaseLightActivity {
    private static OnResultReturnListener sListener;

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtra("content", bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_activity);
        Bundle bundle = getIntent().getBundleExtra("content");
        if (bundle == null) {
            bundle = new Bundle();
        }
        ArrayList<String> items = bundle.getStringArrayList("list");
        if (items == null) {
            items = new ArrayList<>();
        }
        TitleBarLayout titleBar = findViewById(R.id.selection_title);
        titleBar.setTitle(bundle.getString("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle(getString(R.string.sure), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(android.view.View.GONE);
        ListView list = findViewById(R.id.selection_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, items));
        int selected = bundle.getInt("default_select_item_index", -1);
        if (selected >= 0 && selected < items.size()) {
            list.setItemChecked(selected, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> answer(position));
        titleBar.setOnRightClickListener(v -> answer(list.getCheckedItemPosition()));
    }

    private void answer(int index) {
        if (index >= 0 && sListener != null) {
            sListener.onReturn(index);
        }
        sListener = null;
        finish();
    }

    public interface OnResultReturnListener {
        void onReturn(Object result);
    }
}
