// Stand-in for the messaging library's marker type, the key of the set it asks the container for
// (renamed package).
package app.push.dispatch;

public interface DependencyMarker {
}
