// Stand-in for the play-services cloud-messaging IPC connection (renamed package), with the members
// tasks.OtherPushRunnable uses: the connection state, its handler, the pending requests by id.
package app.ipc;

import android.util.SparseArray;

public class MessengerIpcClient {
    public static class Owner {
        public Object executor;
    }

    public final Owner owner = new Owner();
    public int state;
    public Object handler;
    public final SparseArray<MessengerRequest> requests = new SparseArray<>();

    public synchronized void fail(String reason) {
        state = 4;
        for (int i = 0; i < requests.size(); i++) {
            requests.valueAt(i).fail(new Exception(reason));
        }
        requests.clear();
    }

    public synchronized void onRequestRemoved() {
        if (state == 2 && requests.size() == 0) {
            state = 3;
        }
    }
}
