package app.sdkinit;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Host-name lists that DotNameTrie.isExcluded checks: exact names (ending in ".") and tries of
 * dot-name suffixes, one pair to exclude and one pair to let through again.
 */
public final class ApiConfig {
    public static volatile DotNameTrie excludedTrie;
    public static volatile ConcurrentHashMap<String, Object> excludedNames;
    public static volatile DotNameTrie allowedTrie;
    public static volatile ConcurrentHashMap<String, Object> allowedNames;
}
