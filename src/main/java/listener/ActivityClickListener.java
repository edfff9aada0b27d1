package listener;

/**
 * Told when a holder's work is complete; app.session.CallbackDispatcher implements it.
 */
public interface ActivityClickListener {
    void onComplete();
}
