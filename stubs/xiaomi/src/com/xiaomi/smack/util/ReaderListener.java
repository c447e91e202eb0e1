// Stands in for com.xiaomi.smack.util.ReaderListener of the Xiaomi push SDK (not served).
package com.xiaomi.smack.util;

public interface ReaderListener {
    void read(String text);
}
