/*
 * Serializable holder for a single content string, with no behaviour.
 */
package com.fendenix.yaohs.bean;

import java.io.Serializable;

public class QueeDelBean implements Serializable {
    public String content;
}
