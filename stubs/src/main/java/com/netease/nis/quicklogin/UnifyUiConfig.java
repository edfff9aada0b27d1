// Stand-in for the NetEase one-tap phone login SDK (the login page's UI configuration).
package com.netease.nis.quicklogin;

public class UnifyUiConfig {
}
