/*
 * Starts one probe thread per server entry and gives each the shared latch, so the caller can wait
 * for every probe to finish.
 */
package app.solrinex;

import com.chen.apilibrary.bean.ServerUrlBean;

import dispatch.DelayProbeTask;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

public final class DelayProbeConsumer implements Consumer {
    public final CountDownLatch latch;

    public DelayProbeConsumer(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void accept(Object item) {
        ServerUrlBean server = (ServerUrlBean) item;
        new Thread(new DelayProbeTask(server, latch, 23)).start();
    }
}
