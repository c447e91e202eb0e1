// Stands in for com.xiaomi.smack.util.WriterListener of the Xiaomi push SDK (not served).
package com.xiaomi.smack.util;

public interface WriterListener {
    void write(String text);
}
