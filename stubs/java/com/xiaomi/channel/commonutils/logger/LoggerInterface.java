// Stand-in for the Xiaomi MiPush SDK (vendor jar, not served): the log sink an app can install.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
