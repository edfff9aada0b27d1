// Stand-in for the event transport's component registrar: the transport engine does not run
// here, so the component it makes is null.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
