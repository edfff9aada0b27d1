// Stand-in for the image library's pooled bitmap-pool key (renamed package): handed back when a
// duplicate is found.
package app.cache;

public interface CacheKey {
    void recycle();
}
