/*
 * Stores dot-separated names in a tree, one segment per level, walking each name from its last
 * segment back to its first, and checks class names against the lists held in ApiConfig.
 * insertName builds these paths and marks the node reached by the first segment as terminal.
 * matchesPrefix walks a query the same way and succeeds when it meets a terminal node. isExcluded
 * combines two such tries with two name maps: a name is hit by the first group (or by default when
 * that group is empty) and then let through if the second, non-empty group also matches it. Every
 * node's map is a ConcurrentHashMap, so the maps themselves tolerate concurrent inserts and
 * lookups.
 */
package app.sdkinit;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于点分名称的前缀树（Trie），按层级判断某个名称是否命中
 * {@link ApiConfig} 中配置的名单。
 *
 * <p>例: "com.example.a.Foo" 会被拆成 ["com", "example", "a", "Foo"] 从后往前
 * 逐段插入, 便于用 "是否含有某一级节点" 来判定前缀命中。
 */
public final class DotNameTrie {

    /**
     * Child nodes keyed by a single name segment; each node owns its own map, and a leaf keeps an
     * empty one rather than null.
     */
    public final ConcurrentHashMap<String, app.sdkinit.DotNameTrie> children;
    /**
     * Set only by insertName, on the node reached by a name's first segment; matchesPrefix stops
     * with true as soon as it stands on such a node.
     */
    public boolean terminal;

    public DotNameTrie() {
        children = new ConcurrentHashMap<>();
        terminal = false;
    }

    /**
     * The int argument is not read; insertName uses this form to create child nodes.
     */
    public DotNameTrie(int ignored) {
        this();
    }

    public final void insertName(String name) {
        // Any exception or error, for example a null name, is swallowed, and segments already
        // inserted stay in the tree.
        try {
            // 从最后一段往前遍历, 例如 "com.xxx.a" 按 "a" -> "xxx" -> "com" 作为树的路径
            String[] parts = name.split("\\.");
            app.sdkinit.DotNameTrie cur = this;
            for (int i = parts.length - 1; i >= 0; --i) {
                String key = parts[i];
                ConcurrentHashMap<String, app.sdkinit.DotNameTrie> map = cur.children;
                // A segment that is already present is reused, so names sharing trailing segments
                // share one branch.
                if (!map.containsKey(key)) {
                    map.put(key, new app.sdkinit.DotNameTrie(0));
                }
                cur = map.get(key);
                if (i == 0) {
                    cur.terminal = true; // 第一段 "com" 走完说明形成了完整前缀路径
                }
            }
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * 判断给定名称是否命中 {@link ApiConfig} 的第一组名单（为空时视为命中）,
     * 且未命中第二组名单。
     */
    public static boolean isExcluded(String className) {
        // Null and empty names are never excluded, whatever the lists hold.
        if (className == null) return false;
        if (TextUtils.equals(className, "")) return false;
        // The trailing dot means name-map keys only match when stored with a trailing dot;
        // String.split drops the trailing empty piece, so trie lookups still see the same
        // segments.
        String cn = className + ".";
        // 第一组名单全部为空时视为命中
        boolean excluded = (ApiConfig.excludedTrie == null || ApiConfig.excludedTrie.children == null
                || ApiConfig.excludedTrie.children.size() <= 0)
                && (ApiConfig.excludedNames == null || ApiConfig.excludedNames.size() <= 0);
        if (!excluded) {
            excluded = (ApiConfig.excludedNames != null && ApiConfig.excludedNames.size() > 0
                    && ApiConfig.excludedNames.containsKey(cn))
                    || (ApiConfig.excludedTrie != null && ApiConfig.excludedTrie.matchesPrefix(cn));
        }
        if (excluded) {
            // Allowing is only considered when the second group has at least one entry in its trie
            // or its name map.
            boolean allowed = (ApiConfig.allowedTrie != null && ApiConfig.allowedTrie.children != null
                    && ApiConfig.allowedTrie.children.size() > 0)
                    || (ApiConfig.allowedNames != null && ApiConfig.allowedNames.size() > 0);
            if (allowed) {
                allowed = (ApiConfig.allowedNames != null && ApiConfig.allowedNames.size() > 0
                        && ApiConfig.allowedNames.containsKey(cn))
                        || (ApiConfig.allowedTrie != null && ApiConfig.allowedTrie.matchesPrefix(cn));
            }
            // With an empty second group, allowed stays false, so every name hit by the first
            // group returns true.
            return !allowed;
        }
        return false;
    }

    /**
     * 查询时与 insertName 对称: 逐段向下走到终结前缀节点命中返回 true,
     * 走空返回 false。
     */
    public final boolean matchesPrefix(String prefix) {
        try {
            String[] parts = prefix.split("\\.");
            app.sdkinit.DotNameTrie cur = this;
            for (int i = parts.length - 1; i >= 0; --i) {
                String key = parts[i];
                ConcurrentHashMap<String, app.sdkinit.DotNameTrie> map = cur.children;
                // Terminal is checked before each step down, so a stored name only matches while
                // at least one more query segment remains, e.g. stored "a.b" matches "x.a.b"
                // because "x" is still unread when the "a" node is reached.
                if (cur.terminal) return true;
                if (!map.containsKey(key)) return false;
                cur = map.get(key);
            }
        } catch (Exception | Error ignored) {
        }
        // Reached when every segment is consumed without meeting a terminal node, or after a
        // swallowed exception.
        return false;
    }
}
