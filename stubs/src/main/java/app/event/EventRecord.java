// Stand-in for the event transport's send request (renamed package): the backend it goes to.
package app.event;

import app.model.ColumnType;

public class EventRecord {
    public String backendName;
    public byte[] payload;
    public ColumnType priority;

    public EventRecord() {
    }

    public EventRecord(String backendName, byte[] payload, ColumnType priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }
}
