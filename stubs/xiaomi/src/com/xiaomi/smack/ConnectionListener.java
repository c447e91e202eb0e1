// Stands in for com.xiaomi.smack.ConnectionListener of the Xiaomi push SDK (not served). The debugger
// plug-in only keeps one, so it has no calls here.
package com.xiaomi.smack;

public interface ConnectionListener {
}
