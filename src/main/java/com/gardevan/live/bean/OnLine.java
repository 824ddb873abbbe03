package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Online viewer count of the room.
 */
public class OnLine implements Serializable {
    /**
     * Kept as text; parse it before doing any arithmetic.
     */
    public String online;
}
