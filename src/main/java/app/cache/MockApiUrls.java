package app.cache;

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
}
