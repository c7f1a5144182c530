package com.app.core.net.request;

import com.app.core.net.NetUtils;
import com.app.core.net.ServerConfig;

public class GetBuilder extends c.m.a.a.b.a_2 {
    @Override
    public c.m.a.a.b.c_2 a(String url) {
        setUrl(url);
        return this;
    }

    public GetBuilder setUrl(String url) {
        if (!url.startsWith("http")) {
            url = NetUtils.resolveUrl(url);
        }
        super.a(url);
        return this;
    }

    @Override
    public c.m.a.a.e.f_2 a() {
        // appChannelCode is passed on every build.
        a("appChannelCode", ServerConfig.getAppId());
        return super.a();
    }
}
