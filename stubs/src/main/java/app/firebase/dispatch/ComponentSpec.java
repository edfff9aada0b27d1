// Stand-in for the component framework's component description (renamed package): its declared
// dependencies and published events.
package app.firebase.dispatch;

import java.util.HashSet;
import java.util.Set;

public class ComponentSpec {
    public final Set dependencies = new HashSet();
    public final Set publishedEvents = new HashSet();
}
