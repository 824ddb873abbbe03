package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Red packet won: amount is shown as it comes.
 */
public class RedInfo implements Serializable {
    /**
     * A string, shown without formatting.
     */
    public String amount;
}
