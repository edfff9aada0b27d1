// Stand-in for the play-services client connection holder (renamed): its client and the
// connect/suspend steps, which do nothing here as no play services run.
package app.task2;

import app.connect.ConnectionClient;

public class MenuDismissListener {
    public ConnectionClient client;

    public void handleConnect() {
    }

    public void handleSuspend(int cause) {
    }
}
