// Stand-in for the installations library's component registrar: no installation service runs
// here, so the component it makes is null.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
