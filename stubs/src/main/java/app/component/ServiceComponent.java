// Stand-in for the event transport's service component (renamed package).
package app.component;

public interface ServiceComponent {
}
