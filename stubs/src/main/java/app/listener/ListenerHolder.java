// Stand-in for the event transport's guard interface (renamed package).
package app.listener;

public interface ListenerHolder {
}
