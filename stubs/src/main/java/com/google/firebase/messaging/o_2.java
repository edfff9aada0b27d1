// Stand-in for a messaging library piece (renamed): the event builder that the merged callback
// fills (name, code, payload, times, extras) and builds into an event.
package com.google.firebase.messaging;

import java.util.Map;

public class o_2 {
    public String a;
    public Integer b;
    public transport.EventPayload c;
    public Long d;
    public Long e;
    public Map f;

    public transport.PendingEvent b() {
        return new transport.PendingEvent();
    }
}
