/*
 * Holds one string field named QUOTA.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class CreditBean implements Serializable {

    public String QUOTA;
}
