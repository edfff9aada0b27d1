// Stand-in for the play-services messaging RPC (renamed package): no play services run here, so a
// routed request never completes and its continuation is never run.
package app.gms;

import android.os.Bundle;

import java.util.concurrent.Executor;

public class MessengerRouter {
    public static class Pending {
        public final Bundle request;

        Pending(Bundle request) {
            this.request = request;
        }

        public Pending continueWith(Executor executor, Object continuation) {
            return this;
        }
    }

    public Pending route(Bundle request) {
        return new Pending(request);
    }
}
