// Stands in for com.xiaomi.channel.commonutils.logger.ChannelLogger of the Xiaomi push SDK (not served).
package com.xiaomi.channel.commonutils.logger;

public final class ChannelLogger {

    private ChannelLogger() {
    }

    public static void log(String line) {
        System.out.println(line);
    }
}
