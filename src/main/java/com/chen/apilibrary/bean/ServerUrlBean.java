package com.chen.apilibrary.bean;

/**
 * One server line: id, display name and base URL (scheme://host[:port]). delay is the last probe
 * time in ms (-1 when unreachable); isDefault tells which stored list the entry belongs to.
 */
public class ServerUrlBean extends BaseBean {
    public String id;
    public String name;
    public String url;
    public long delay;
    public boolean isDefault;

    public long getDelay() {
        return delay;
    }
}
