// Stand-in for the event transport's backend (renamed package).
package app.transport;

public interface TransportBackend {
}
