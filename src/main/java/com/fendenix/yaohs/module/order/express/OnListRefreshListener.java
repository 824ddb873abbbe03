/*
 * Marker interface with no methods; ExpressListView stores its refresh listener under this type.
 */
package com.fendenix.yaohs.module.order.express;

public interface OnListRefreshListener {
}
