/*
 * Serializable shipment record: a check flag, an order code and its ExpListBean tracking steps.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.io.Serializable;
import java.util.List;

public class ExpBean implements Serializable {
    public boolean isCheck;
    public String ErpOrder;
    public List<ExpListBean> LogisticsInfo;
}
