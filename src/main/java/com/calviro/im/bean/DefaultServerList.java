package com.calviro.im.bean;

import com.chen.apilibrary.bean.ServerUrlBean;

import java.util.List;

/**
 * The remote server-line list: {"urls": [{id, name, url}, ...]}.
 */
public class DefaultServerList {
    private List<ServerUrlBean> urls;

    public List<ServerUrlBean> getUrls() {
        return urls;
    }

    public void setUrls(List<ServerUrlBean> urls) {
        this.urls = urls;
    }
}
