// Stand-in for two renamed library holders merged under one name: a queue saved to preferences
// as one joined string (queue, preferences, key, separator) and the crash reporter's upload state
// (context, dataManager).
package app.core2;

public class PrefsJoinState {
    public Object queue;
    public Object preferences;
    public Object key;
    public Object separator;
    public Object context;
    public Object dataManager;
}
