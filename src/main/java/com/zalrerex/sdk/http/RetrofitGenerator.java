/*
 * Builds Retrofit clients that all share one process-wide table of DNS overrides. Every client's
 * resolver consults the table on each lookup, so setDnsOverrides also affects clients built
 * earlier. createRetrofit sets 15-second connect and read timeouts, adds an HTTP proxy when both
 * host and port are given, and uses RxJava 2 call adapters and Gson conversion.
 */
package com.zalrerex.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API clients: Rx calls, Gson bodies, an optional HTTP proxy, and DNS overrides
 * (host, then its addresses). The system property below, a host:port, replaces the API host.
 */
public class RetrofitGenerator {
    /**
     * The property is read on each createRetrofit call, so setting it affects only clients built
     * afterwards.
     */
    public static final String SERVER_PROPERTY = "zalrerex.api.server";

    /**
     * Every read and write of this map synchronizes on the map itself.
     */
    private static final Map<String, List<InetAddress>> dnsOverrides = new HashMap<>();

    /**
     * The whole table is cleared and rebuilt. Entries with fewer than two items are skipped, and
     * addresses that getByName cannot resolve are dropped, so a host can end up with an empty
     * list, which lookup treats as having no override.
     */
    public static void setDnsOverrides(List<List<String>> list) {
        synchronized (dnsOverrides) {
            dnsOverrides.clear();
            for (List<String> entry : list) {
                if (entry == null || entry.size() < 2) continue;
                List<InetAddress> addresses = new ArrayList<>();
                for (String ip : entry.subList(1, entry.size())) {
                    try {
                        addresses.add(InetAddress.getByName(ip));
                    } catch (UnknownHostException ignored) {
                    }
                }
                dnsOverrides.put(entry.get(0), addresses);
            }
        }
    }

    public static Retrofit createRetrofit(Context context, String baseUrl, String proxyHost, int proxyPort) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .dns(new Dns() {
                    @Override
                    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                        synchronized (dnsOverrides) {
                            List<InetAddress> addresses = dnsOverrides.get(hostname);
                            if (addresses != null && !addresses.isEmpty()) return addresses;
                        }
                        // Falls back to system DNS when the host has no override or only an empty
                        // address list.
                        return Dns.SYSTEM.lookup(hostname);
                    }
                });
        // A missing host or a non-positive port leaves the client without a proxy.
        if (!TextUtils.isEmpty(proxyHost) && proxyPort > 0) {
            builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
        }
        // When the property is set it wins over baseUrl, always with http as the scheme.
        String server = System.getProperty(SERVER_PROPERTY);
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(server) ? baseUrl : "http://" + server)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
