package com.chen.apilibrary.bean;

/**
 * An event posted on the event bus, told apart by type (for example "refresh_server_url").
 */
public class MessageEvent {
    public String type;

    public MessageEvent(String type) {
        this.type = type;
    }
}
