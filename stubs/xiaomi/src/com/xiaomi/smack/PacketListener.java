// Stands in for com.xiaomi.smack.PacketListener of the Xiaomi push SDK (not served).
package com.xiaomi.smack;

import com.xiaomi.smack.packet.Packet;

public interface PacketListener {
    void processPacket(Packet packet);
}
