/*
 * Creates the process-wide PriorityExecutor once, in the static initializer, after constructing a
 * main-looper ActivityHandler.
 */
package app.core;

import android.os.Looper;

import app.click.ActivityHandler;

/**
 * 全局执行器的持有者。
 */
public abstract class ExecutorHolder {

    public static final PriorityExecutor EXECUTOR;

    static {
        Looper looper = Looper.getMainLooper();
        // 创建主线程 Handler，但不保存引用
        new ActivityHandler(looper, 2);
        EXECUTOR = new PriorityExecutor();
    }
}
