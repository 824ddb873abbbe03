/*
 * Holds one invoice title record in a shape Gson can map to and from JSON. The SerializedName
 * annotations let wire keys such as header and tax_num fill differently named Java fields.
 */
package com.fendenix.yaohs.bean.invo_bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoBean implements Serializable {

    public int id;//":17,
    /**
     * Gson uses the key header for this field, so the Java name can change freely, but editing the
     * annotation changes the JSON key.
     */
    @SerializedName("header")
    public String customer_name;
    @SerializedName("tax_num")
    public String taxpayer_identity_number;
    @SerializedName("bank_name")
    public String open_bank;
    @SerializedName("bank_number")
    public String account_number;
    public String address;
    public String phone;
    public String create_time;
    public String update_time;
    @SerializedName("beizhu")
    public String remarks;//":"普通发票",
    public int type;//":2,
    @SerializedName("cert_img")
    public String img_url;
}
