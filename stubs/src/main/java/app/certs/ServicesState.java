// Stand-in for the play-services "availability notification canceled" flag (renamed).
package app.certs;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServicesState {
    public static final AtomicBoolean FLAG = new AtomicBoolean();
}
