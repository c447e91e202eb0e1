// Stands in for com.xiaomi.smack.packet.Packet of the Xiaomi push SDK (not served): a parsed stanza.
package com.xiaomi.smack.packet;

public class Packet {
    private final String xml;

    public Packet(String xml) {
        this.xml = xml;
    }

    public String toXml() {
        return xml;
    }
}
