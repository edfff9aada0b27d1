/*
 * Checks DotNameTrie matching on its own, then the static isExcluded check driven by ApiConfig's
 * excludedTrie and allowedTrie.
 */
package app.sdkinit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DotNameTrieTest {

    @After
    public void clearLists() {
        // Both tries are static, so they are cleared after each test to keep later tests from
        // inheriting these lists.
        ApiConfig.excludedTrie = null;
        ApiConfig.allowedTrie = null;
    }

    @Test
    public void suffixTrieExcludesSubdomainsUnlessAllowed() {
        DotNameTrie excluded = new DotNameTrie();
        excluded.insertName("example.com");
        assertTrue(excluded.matchesPrefix("api.example.com"));
        // An inserted name matches only its subdomains, not the name itself.
        assertFalse(excluded.matchesPrefix("example.com"));
        assertFalse(excluded.matchesPrefix("api.example.org"));

        DotNameTrie allowed = new DotNameTrie();
        allowed.insertName("safe.example.com");
        ApiConfig.excludedTrie = excluded;
        ApiConfig.allowedTrie = allowed;
        assertTrue(DotNameTrie.isExcluded("api.example.com"));
        // A host under an allowed name is not excluded, even though it is also under an excluded
        // name.
        assertFalse(DotNameTrie.isExcluded("www.safe.example.com"));
        assertFalse(DotNameTrie.isExcluded("api.example.org"));
    }
}
