// Stand-in for the UI kit's TIMCommon SynthesizedImageView (not served by any registry): a group
// avatar made of up to nine member pictures in a grid. load(id) draws the grid in the background,
// shows it and keeps it as the file ImageUtil.getGroupConversationAvatar(id) answers.
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * displayImage keeps up to the first nine sources, and load(id) draws them on a worker thread into
 * a 240-pixel grid (one column for one picture, two for up to four, else three), saves it as a
 * PNG, then shows it only if imageId still equals id.
 */
public class SynthesizedImageView extends ShadeImageView {
    private static final int SIZE = 240;
    private final List<Object> images = new ArrayList<>();
    private String imageId;

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public SynthesizedImageView displayImage(List<Object> list) {
        images.clear();
        if (list != null) {
            images.addAll(list.subList(0, Math.min(9, list.size())));
        }
        return this;
    }

    public void load(String id) {
        imageId = id;
        if (images.isEmpty()) {
            setImageResource(R.drawable.core_default_group_icon);
            return;
        }
        List<Object> items = new ArrayList<>(images);
        Context context = getContext().getApplicationContext();
        ThreadUtils.execute(() -> {
            int columns = items.size() == 1 ? 1 : items.size() <= 4 ? 2 : 3;
            int cell = SIZE / columns;
            Bitmap grid = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(grid);
            canvas.drawColor(Color.parseColor("#E0E0E0"));
            for (int i = 0; i < items.size(); i++) {
                try {
                    Bitmap b = Glide.with(context).asBitmap().load(items.get(i)).centerCrop().submit(cell, cell).get();
                    canvas.drawBitmap(b, (i % columns) * cell, (i / columns) * cell, null);
                } catch (Exception e) {
                    // an unreachable picture leaves its cell grey
                }
            }
            String path = ImageUtil.getGroupAvatarPath(context, id);
            try (FileOutputStream out = new FileOutputStream(new File(path))) {
                grid.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // not kept: shown only
            }
            ThreadUtils.runOnUiThread(() -> {
                if (id == null ? imageId == null : id.equals(imageId)) {
                    setImageBitmap(grid);
                }
            });
        });
    }
}
