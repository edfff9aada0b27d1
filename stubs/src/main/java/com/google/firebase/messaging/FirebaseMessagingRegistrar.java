// Stand-in for the messaging library's component registrar: no messaging service runs here, so
// the component it makes is null.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
