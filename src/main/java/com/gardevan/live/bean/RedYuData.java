package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Red-rain notice: time is the server's send time in epoch seconds, redRain.time the rain's length
 * in seconds; redRain.count is filled in with the packets the user tapped.
 */
public class RedYuData implements Serializable {
    /**
     * A string; parse it to compare it with the device clock.
     */
    public String time;
    public RedRain redRain;

    public static class RedRain implements Serializable {
        public String live_packet_id;
        public int type;
        public int time;
        public int count;
    }
}
