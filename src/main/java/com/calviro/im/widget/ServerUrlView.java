/*
 * Clickable row that shows a network line label and a status indicator, delegating work to
 * DispatchTask and ClickDispatcher2 objects built around this view. Construction inflates the
 * layout, registers on the default EventBus, sets the click handler and starts a background
 * thread; a "refresh_server_url" event, delivered on the main thread, starts another such thread.
 * Detaching from the window unregisters from EventBus, interrupts the current thread and drops
 * pending messages on handler.
 */
package com.calviro.im.widget;

import app.click.ClickDispatcher2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.task2.DispatchTask;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerUrlView extends LinearLayout {

    public Context context;
    public View statusView;
    public TextView nameView;
    public Thread refreshThread;

    public final static int DEFAULT_VALUE = 0;

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the view.
     */
    public final Handler handler = new Handler();

    public ServerUrlView(Context context) {
        super(context);
        init(context);
    }

    public ServerUrlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServerUrlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Registration happens during construction and again on each attach, and is undone on
        // detach.
        EventBus.getDefault().register(this);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_server_url, this, false);
        statusView = view.findViewById(R.id.vStatus);
        nameView = view.findViewById(R.id.tvName);
        // Initial label, "select network line".
        nameView.setText("选择网络线路");
        addView(view);
        setClickable(true);
        setFocusable(true);

        setOnClickListener(new ClickDispatcher2(this, 27));
        refreshThread = new Thread(new DispatchTask(this, 24));
        refreshThread.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects registering the same subscriber twice, and init has already registered,
        // so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Interrupts only the thread held in refreshThread, which is the most recently started
        // one.
        refreshThread.interrupt();
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.type;
        if (type.equals("refresh_server_url")) {
            // Replaces refreshThread on each event, so the field points to the latest thread that
            // onDetachedFromWindow will interrupt.
            refreshThread = new Thread(new DispatchTask(this, 24));
            refreshThread.start();
        }
    }
}
