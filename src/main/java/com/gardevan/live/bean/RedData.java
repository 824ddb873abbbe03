package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Host red packet sent to the room; redPacket.live_packet_id is what the grab request sends.
 */
public class RedData implements Serializable {
    public RedPacket redPacket;

    public static class RedPacket implements Serializable {
        public String live_packet_id;
    }
}
