// Stand-in for the event transport's stored event context (renamed package): backend name,
// extras and priority.
package records;

import app.model.ColumnType;

public class EventRecord {
    public final String backendName;
    public final byte[] extras;
    public final ColumnType priority;

    public EventRecord(String backendName, byte[] extras, ColumnType priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
