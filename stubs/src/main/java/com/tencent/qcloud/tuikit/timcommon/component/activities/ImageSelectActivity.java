// Stand-in for the UI kit's TIMCommon ImageSelectActivity (not served by any registry): a grid of the
// images in the intent's "data" list (extras "title", "spanCount", "itemWidth", "itemHeight",
// "placeholder", "selected", "needdowmload"). A tap selects an image; the right title button ("确定")
// answers RESULT_CANCELED (the code the callers check) with the selected ImageBean as extra "data" (the intent's "selected" one if
// nothing was tapped), after downloading it to a local file when "needdowmload" is set.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends BaseLightActivity {
    private final List<ImageBean> images = new ArrayList<>();
    private ImageBean selected;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_select_activity);
        Intent intent = getIntent();
        List<ImageBean> data = (List<ImageBean>) intent.getSerializableExtra("data");
        if (data != null) {
            images.addAll(data);
        }
        selected = (ImageBean) intent.getSerializableExtra("selected");
        int placeholder = intent.getIntExtra("placeholder", R.drawable.core_default_user_icon_light);
        int itemHeight = intent.getIntExtra("itemHeight", ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean needDownload = intent.getBooleanExtra("needdowmload", false);

        TitleBarLayout titleBar = findViewById(R.id.image_select_title);
        titleBar.setTitle(intent.getStringExtra("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle(getString(R.string.sure), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnRightClickListener(v -> answer(needDownload));

        GridView grid = findViewById(R.id.image_select_grid);
        grid.setNumColumns(intent.getIntExtra("spanCount", 4));
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageBean bean = images.get(position);
                view.setPadding(6, 6, 6, 6);
                view.setBackgroundColor(isSelected(bean) ? Color.parseColor("#147AFF") : Color.TRANSPARENT);
                if (TextUtils.isEmpty(bean.getThumbnailUri())) {
                    view.setImageResource(placeholder);
                } else {
                    Glide.with(view).load(bean.getThumbnailUri()).placeholder(placeholder).into(view);
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selected = images.get(position);
            adapter.notifyDataSetChanged();
        });
    }

    private boolean isSelected(ImageBean bean) {
        if (selected == null) {
            return false;
        }
        return bean == selected || (bean.isDefault && selected.isDefault)
                || (!TextUtils.isEmpty(bean.thumbnailUri) && TextUtils.equals(bean.thumbnailUri, selected.thumbnailUri));
    }

    private void answer(boolean needDownload) {
        if (selected == null) {
            finish();
            return;
        }
        ImageBean bean = selected;
        if (!needDownload || bean.isDefault || TextUtils.isEmpty(bean.getImageUri())) {
            deliver(bean);
            return;
        }
        ThreadUtils.execute(() -> {
            try {
                File file = Glide.with(getApplicationContext()).downloadOnly().load(bean.getImageUri()).submit().get();
                bean.localPath = file.getAbsolutePath();
            } catch (Exception e) {
                bean.localPath = null;
            }
            ThreadUtils.runOnUiThread(() -> deliver(bean));
        });
    }

    private void deliver(ImageBean bean) {
        Intent result = new Intent();
        result.putExtra("data", bean);
        setResult(RESULT_CANCELED, result);
        finish();
    }

    public static class ImageBean implements Serializable {
        private String thumbnailUri;
        private String imageUri;
        private String localPath;
        private boolean isDefault;
        private String imageId;
        private List<Object> groupGridAvatar;

        public ImageBean() {}

        public ImageBean(String thumbnailUri, String imageUri, boolean isDefault) {
            this.thumbnailUri = thumbnailUri;
            this.imageUri = imageUri;
            this.isDefault = isDefault;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public List<Object> getGroupGridAvatar() {
            return groupGridAvatar;
        }

        public void setGroupGridAvatar(List<Object> groupGridAvatar) {
            this.groupGridAvatar = groupGridAvatar;
        }
    }
}
