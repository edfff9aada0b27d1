// Stand-in for the one-tap login SDK's background task (renamed).
package cn.com.chinatelecom.account.api.task;

public abstract class Task implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
