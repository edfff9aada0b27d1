// Stand-in for the image library's grouped linked map entry (renamed package): a key, its values
// and its neighbours in the circular list.
package app.cache;

import java.util.ArrayList;

public class LinkedEntry {
    public final CacheKey key;
    public ArrayList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(CacheKey key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
