package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide message bus for plain string events ("401", "loginCodeSuccess"): posts them on the
 * app's EventBus, so a subscriber taking a String receives them.
 */
public final class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void post(String message) {
        EventBus.getDefault().post(message);
    }
}
