/*
 * A RecyclerView whose touch interception can be switched off through a public flag, so a parent
 * layout receives the gestures instead.
 */
package com.calviro.im.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可通过开关关闭触摸事件拦截的 RecyclerView
 */
public class TabRecyclerView extends RecyclerView {

    /**
     * true：按 RecyclerView 默认逻辑拦截触摸事件
     * false：不拦截触摸事件，交给父布局处理
     */
    public boolean interceptEnabled = true;

    public TabRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The non-short-circuit & still runs the superclass check on every event, so RecyclerView
     * keeps its gesture state current; when the flag is false the result is always false.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // 关闭时不拦截触摸事件
        return interceptEnabled & super.onInterceptTouchEvent(ev);
    }
}
