/*
 * Describes one payment option row for a multi-type list adapter. getItemType returns itemType,
 * which is compared against the three TYPE constants. Rows can also carry a card list, stage
 * labels, the chosen card and a selection flag.
 */
package com.fendenix.yaohs.bean.pay_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PayStateBean implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1; //一般支付方式
    public static final int TYPE_HUABEI = 2; //花呗
    public static final int TYPE_CARD = 3;  //银行卡

    public String alias_name;
    public String type;//显示alias_name对应的类型
    public int selectStageIndex = 0;//主要用来记录花呗选中期数（0 表示3期 1 表示6期 2 表示9期 3 表示12期）
    public int itemType;
    public String name;

    public List<PayCardBean> cardList;//花呗和银行卡需要用到的银行卡列表
    public List<String> stages;//是花呗需要展示的期数
    public PayCardBean selectedCard;//记录需要用到的银行
    public boolean isCheck; //标志是否选中

    /**
     * Leaves itemType at 0, which matches none of the TYPE constants.
     */
    public PayStateBean() {
    }

    /**
     * This is the only constructor that sets TYPE_NORMAL.
     */
    public PayStateBean(String type, String name) {
        itemType = TYPE_NORMAL;
        this.type = type;
        this.name = name;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
