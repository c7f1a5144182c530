/*
 * Extends the library's GET builder so that relative paths become full server URLs and every built
 * request carries an appChannelCode header.
 */
package com.app.core.net.request;

import com.app.core.net.NetUtils;
import com.app.core.net.ServerConfig;
import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder extends com.zhy.http.okhttp.builder.GetBuilder {
    @Override
    public GetBuilder url(String url) {
        setUrl(url);
        return this;
    }

    public GetBuilder setUrl(String url) {
        // Any URL starting with "http", including https, is kept as given.
        if (!url.startsWith("http")) {
            url = NetUtils.resolveUrl(url);
        }
        super.url(url);
        return this;
    }

    @Override
    public RequestCall build() {
        addHeader("appChannelCode", ServerConfig.getAppId());
        return super.build();
    }
}
