// Stand-in for the one-tap login SDK's task runner (renamed): one new thread per task.
package cn.com.chinatelecom.account.api.task;

public class TaskRunner {
    public void execute(Task task) {
        new Thread(task).start();
    }
}
