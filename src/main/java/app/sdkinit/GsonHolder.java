package app.sdkinit;

import com.google.gson.Gson;

/**
 * Gson 单例持有器。
 */
public abstract class GsonHolder {
    /** 共享的 Gson 实例 */
    public static final Gson gson = new Gson();
}
