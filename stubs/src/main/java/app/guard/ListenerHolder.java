// Stand-in for the event transport's guard interface (renamed package).
package app.guard;

public interface ListenerHolder {
}
