/*
 * A Handler whose message handling is chosen by an integer mode fixed at construction. Mode 2
 * reads the shared executor from ExecutorHolder, and every other mode passes the message to the
 * base Handler.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.ExecutorHolder;
import app.core.PriorityExecutor;

public class ActivityHandler extends Handler {
    public final int mode;
    /**
     * With no Looper given, the base Handler binds to the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public ActivityHandler(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(this.mode) {
            case 0:
                super.handleMessage(msg);
                break;
            case 1:
                super.handleMessage(msg);
                break;
            case 2:
                if (msg.obj == null) {
                    PriorityExecutor executor = ExecutorHolder.EXECUTOR;
                } else {
                    PriorityExecutor executor = ExecutorHolder.EXECUTOR;
                }
                break;
            default:
                super.handleMessage(msg);
        }

    }

    public ActivityHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public ActivityHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }
}
