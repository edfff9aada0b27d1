/*
 * A compound row view that shows a status dot, a halo around it and a name label, and listens for
 * events on the default EventBus while it is attached to a window. Every constructor runs
 * initView, which inflates the row, sets its initial label and makes the whole view clickable with
 * a press-scale touch effect. Registration in onAttachedToWindow and removal in
 * onDetachedFromWindow keep event delivery tied to the view being on screen. A
 * "refresh_server_url" event starts a background thread, and a delayed task is also posted one
 * second after construction.
 */
package com.calviro.im.login.newui;

import app.click.ClickDispatcher2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.room.ActionRunnable;

import app.task2.DispatchTask;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.MessageEvent;

import app.login.listeners.ScaleTouchListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerUrlView extends LinearLayout {


    public ServerUrlView(Context context) {
        super(context);
        initView(context);
    }

    public ServerUrlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServerUrlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Context context;
    public View statusView, statusHaloView;

    public TextView nameView;

    public final static int DEFAULT_STATUS = 0;
    public final Handler handler = new Handler();

    /**
     * Called from all three constructors, so every construction path gets the same children,
     * listeners and delayed task.
     */
    public final void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as parent resolves the root's layout params, while attachToRoot false
        // returns the layout's own root so its children can be looked up; addView below then adds
        // it exactly once.
        View layoutView = inflater.inflate(R.layout.view_server_url, this, false);

        statusView = layoutView.findViewById(R.id.vStatus);
        statusHaloView = layoutView.findViewById(R.id.vStatusHalo);
        nameView = layoutView.findViewById(R.id.tvName);

        nameView.setText("选择网络线路");

        addView(layoutView);

        setClickable(true);
        setFocusable(true);

        setOnClickListener(new ClickDispatcher2(this, 16));
        setOnTouchListener(new ScaleTouchListener(0));

        // A no-argument Handler uses the constructing thread's Looper, so the task runs on that
        // thread about 1000 ms after construction.
        new Handler().postDelayed(new DispatchTask(this, 17), 1000L);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, and a view can be attached again
        // after a detach, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops anything still queued on the handler field so nothing posted through it runs after
        // the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * MAIN mode delivers on the UI thread, so the work is moved to a new thread to avoid blocking
     * it; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type.equals("refresh_server_url")) {
            new Thread(new ActionRunnable(this, 15)).start();
        }
    }
}
