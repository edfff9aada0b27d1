/*
 * Binds theme items to grid cards, each taking its background from its item. The card whose id
 * equals selectedTheme gets a border foreground and a checked box; the others get a plain
 * unselected box. View lookups and outline clipping happen once per holder in onCreateViewHolder.
 * Each bind attaches a new click listener carrying this adapter and the item, and the owner fills
 * themes, selectedTheme and clickListener directly.
 */
package com.calviro.im.login;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuicore.ServiceInitializer;

import app.ui.listener.ActionClickListener;

import java.util.ArrayList;

import app.login.ui.ThemeItem;
import app.login.ui.ThemeViewHolder;

public class ThemeSelectAdapter extends RecyclerView.Adapter {
    public ArrayList<ThemeItem> themes;
    /**
     * -1 matches no theme id, so nothing is marked until the owner sets a value.
     */
    public int selectedTheme = -1;
    public CallbackDispatcher clickListener;

    public ThemeSelectAdapter() {
        this.themes = new ArrayList<>();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_theme_select_item, parent, false);
        ThemeViewHolder viewHolder = new ThemeViewHolder(view);
        viewHolder.nameText = (TextView) view.findViewById(R.id.name);
        viewHolder.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
        viewHolder.itemFrame = (FrameLayout) view.findViewById(R.id.item_frame);
        viewHolder.itemContent = (RelativeLayout) view.findViewById(R.id.item_content);

        // Root, frame and content are each clipped to their own outline, e.g. the shape of their
        // background, so children do not draw past it.
        view.setClipToOutline(true);
        viewHolder.itemFrame.setClipToOutline(true);
        viewHolder.itemContent.setClipToOutline(true);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        ThemeItem item = themes.get(position);

        View itemContent = viewHolder.itemContent;
        View selectedIcon = viewHolder.selectedIcon;
        View itemFrame = viewHolder.itemFrame;
        itemContent.setBackgroundResource(item.backgroundRes);
        viewHolder.nameText.setText(item.name);
        // Compared with the item's id, not its position, so list order does not change which card
        // is marked.
        if (selectedTheme == item.id) {
            Drawable drawable = ServiceInitializer.getAppContext().getResources()
                .getDrawable(R.drawable.item_selected_border);
            itemFrame.setForeground(drawable);
            selectedIcon.setBackgroundResource(R.drawable.check_box_selected);
        } else {
            // The foreground is cleared because a recycled card may still show the border from an
            // earlier item.
            itemFrame.setForeground(null);
            selectedIcon.setBackgroundResource(R.drawable.demo_checkbox_unselect_bg);
        }
        // The listener is given the item itself rather than its position.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, item, 2));
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }
    
}
