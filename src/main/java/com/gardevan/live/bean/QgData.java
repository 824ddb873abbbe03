package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Notice that a viewer grabbed goods or a red packet.
 */
public class QgData implements Serializable {
    public QgInfo grab;
}
