/*
 * Empty serializable base type that CartGoods extends and BaseCartBean holds in its baseBean
 * field.
 */
package com.fendenix.yaohs.bean.cart_bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
