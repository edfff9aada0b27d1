/*
 * Resolves host names for OkHttp in up to three stages: the SDK resolver taken from SdkConfig,
 * then a second SDK attempt with the resolver's two boolean flags swapped, then OkHttp's system
 * resolver. A single shared instance is created lazily with double-checked locking. Each of the
 * two attempts increments DnsStats.lookupCount, and exceptions or errors inside an attempt are
 * swallowed so that only the next stage is tried.
 */
package com.chen.apilibrary.http;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.sdkinit.SdkConfig;

import dns.DnsResult;

import dns.DnsStats;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import app.dialog3.NetUtil;

public class OkHttpDns implements Dns
{
    private SdkConfig mDNSResolver;
    private static final String TAG=OkHttpDns.class.getSimpleName();
    /**
     * Volatile so that a thread skipping the lock sees a fully constructed instance, which
     * double-checked locking depends on.
     */
    private static volatile OkHttpDns instance;
    private static Object lock=new Object();
    private static final String OKHTTP_SHOW_CONSOLE="OKHTTP_SHOW_CONSOLE_TEXT";
    //控制台显示
    private static final int OKHTTP_SHOW_CONSOLE_TEXT=1000000;
    private OkHttpDns(){
        mDNSResolver= SdkConfig.getInstance();
    }

    public static OkHttpDns getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OkHttpDns();
                }
            }
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException
    {
        // 1. 构造解析结果
        String[] returnedAddresses = null;

        // 2. 第一次使用 IPv4 解析
        DnsStats.lookupCount.incrementAndGet();
        // A null hostname skips both SDK attempts and goes straight to the system fallback.
        if (hostname != null) {
            try {
                // 特殊处理 IP 地址直连
                if (!hostname.isEmpty() && NetUtil.isIpv4Address(hostname) && TextUtils.equals("1", "1")) {
                    // An IPv4 literal is returned unchanged, so no resolver call is made for it.
                    returnedAddresses = new String[]{hostname};
                } else if (!hostname.isEmpty() && NetUtil.isIpv6Address(hostname) && TextUtils.equals("1", "28")) {
                    returnedAddresses = new String[]{hostname.substring(1, hostname.lastIndexOf("]"))};
                } else {
                    DnsResult result = mDNSResolver.resolve(hostname, "1", true, false);

                    if (result == null) {
                        // A null result is reported with code 2 and leaves returnedAddresses null,
                        // which triggers the retry.
                        SdkConfig.getInstance().reportError(2, hostname, "1");
                    } else {
                        returnedAddresses = mDNSResolver.requestHandler.collectNonEmpty(result.addresses);
                        // An empty array is turned into null so the retry check below treats it
                        // the same as no result.
                        if (returnedAddresses == null || returnedAddresses.length == 0) {
                            returnedAddresses = null;
                        }
                    }
                }
            } catch (Exception | Error e) {
                // Any Exception or Error from this attempt counts as a failure instead of ending
                // the lookup.
                returnedAddresses = null;
            }
        }

        // 3. 第一次失败时再次解析
        if (returnedAddresses == null || returnedAddresses.length == 0) {
            // Counted again, so a host that fails the first attempt adds two to lookupCount.
            DnsStats.lookupCount.incrementAndGet();
            if (hostname != null) {
                try {
                    // 特殊处理 IP 地址直连
                    if (!hostname.isEmpty() && NetUtil.isIpv4Address(hostname) && TextUtils.equals("1", "1")) {
                        returnedAddresses = new String[]{hostname};
                    } else if (!hostname.isEmpty() && NetUtil.isIpv6Address(hostname) && TextUtils.equals("1", "28")) {
                        returnedAddresses = new String[]{hostname.substring(1, hostname.lastIndexOf("]"))};
                    } else {
                        DnsResult ipv6Result = mDNSResolver.resolve(hostname, "1", false, true);

                        if (ipv6Result != null) {
                            String[] ipv6Addresses = mDNSResolver.requestHandler.collectNonEmpty(ipv6Result.addresses);
                            if (ipv6Addresses != null && ipv6Addresses.length != 0) {
                                // Only a non-empty retry result replaces returnedAddresses;
                                // otherwise it stays null.
                                returnedAddresses = ipv6Addresses;
                            }
                        }
                    }
                } catch (Exception | Error ignore) {
                }
            }
        }
// 4. 返回解析结果
        if (returnedAddresses != null && returnedAddresses.length > 0) {
            List<InetAddress> resolvedList = new ArrayList<>();
            for (String ip : returnedAddresses) {
                Log.d(TAG,"mDnsCache IP: " + hostname + ip);
                // Each string is converted with InetAddress.getByName; if one throws
                // UnknownHostException, lookup ends with that exception rather than reaching the
                // system fallback.
                resolvedList.add(InetAddress.getByName(ip));
            }
            // When neither attempt gave addresses, control falls through to Dns.SYSTEM, which uses
            // the platform resolver.
            if (!resolvedList.isEmpty()) {
                return resolvedList;
            }
        }

// 5. 系统兜底
        return SYSTEM.lookup(hostname);
    }
}
