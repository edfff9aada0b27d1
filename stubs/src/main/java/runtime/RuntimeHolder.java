// Stand-in for the event transport's runtime interface (renamed package).
package runtime;

public interface RuntimeHolder {
}
