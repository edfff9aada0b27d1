// Stand-in for TUICore's extension item (com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

/** Sorted by weight, heaviest first. */
public class TUIExtensionInfo implements Comparable<TUIExtensionInfo> {
    private Object icon;
    private String text;
    private int weight;
    private Map<String, Object> data;
    private TUIExtensionEventListener extensionListener;

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public TUIExtensionEventListener getExtensionListener() {
        return extensionListener;
    }

    public void setExtensionListener(TUIExtensionEventListener extensionListener) {
        this.extensionListener = extensionListener;
    }

    @Override
    public int compareTo(TUIExtensionInfo other) {
        return Integer.compare(other.weight, weight);
    }
}
