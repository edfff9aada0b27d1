package app.cache;

import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

public abstract class MockApiUrls {
    public static final List mockUrls;

    static {
        // Arrays.asList gives a fixed-size list, so add and remove throw
        // UnsupportedOperationException.
        mockUrls = Arrays.asList(
                "https://apifoxmock.com/m1/PROJECT_ID/api",
                "http://rap2api.taobao.org/app/mock/data/INTERFACE_ID?scope=response",
                "https://config-bucket.example/api.json");
    }

    /**
     * The links the remote line list is fetched from: the setting "KEY_SERVER_LIST_LINKS" (a list
     * of URLs, for a server of one's own) when it is stored, else mockUrls.
     */
    public static List links() {
        List links = Hawk.isBuilt() ? Hawk.get("KEY_SERVER_LIST_LINKS", null) : null;
        return links != null && !links.isEmpty() ? links : mockUrls;
    }
}
