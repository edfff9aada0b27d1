/*
 * Holds process-wide, in-memory cache state in static maps keyed by cache key. store records the
 * current time in hourTimestamps and the value in values, and isExpired treats a key as expired
 * unless its hourTimestamps entry is under one hour old. isFresh reads a separate map,
 * tenMinuteTimestamps, with a ten-minute window.
 */
package app.cache;

import android.os.Environment;

import java.util.HashMap;

/**
 * API缓存
 */
public abstract class ApiCache {

    // 获取外部存储目录
    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Raw maps: timestamp entries are read back with a Long cast, so a non-Long value there throws
     * ClassCastException.
     */
    public static final HashMap tenMinuteTimestamps, hourTimestamps, values;
    public static String basePath;
    
    static {
        basePath = "";
      tenMinuteTimestamps = new HashMap<>();
      hourTimestamps = new HashMap<>();
      values = new HashMap<>();
    }

    /**
     * 缓存数据是否仍然新鲜（十分钟内）
     */
    public static boolean isFresh(String cacheKey) {
        if (tenMinuteTimestamps.containsKey(cacheKey) && tenMinuteTimestamps.get(cacheKey) != null) {
            long timestamp = (Long) tenMinuteTimestamps.get(cacheKey);
            // 10 * 60 * 1000 = 600000 ms, so an entry written 599999 ms ago is fresh and one
            // written 600000 ms ago is not.
            if (System.currentTimeMillis() - timestamp < 10 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    /**
     * 缓存过期
     */
    public static boolean isExpired(String cacheKey) {
        if (hourTimestamps.containsKey(cacheKey) && hourTimestamps.get(cacheKey) != null) {
            long timestamp = (Long) hourTimestamps.get(cacheKey);
            if (System.currentTimeMillis() - timestamp < 60 * 60 * 1000) {
                return false;
            }
        }
        // A key with no entry, or a null entry, counts as expired.
        return true;
    }

    /**
     * 存储缓存
     */
    public static void store(String cacheKey, String value) {
        Long timestamp = System.currentTimeMillis();
        // Storing again under the same key restarts its one-hour window and replaces the value.
        hourTimestamps.put(cacheKey, timestamp);
        values.put(cacheKey, value);
    }
}
