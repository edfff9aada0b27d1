// Stand-in for a messaging library send step (renamed): one event for the store to run; no
// backend runs here, so it does nothing.
package com.google.firebase.messaging;

public class m implements Runnable {
    public m(Object runtime, Object event, int kind, Object data) {
    }

    @Override
    public void run() {
    }
}
