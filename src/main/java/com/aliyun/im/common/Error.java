/*
 * Holds an error code and message that SDK callbacks report on failure, plus named code constants.
 */
package com.aliyun.im.common;

public final class Error {
    /**
     * These defaults of 0 and an empty message apply only to the no-argument constructor. The
     * attachment proxy reports a destroyed object with code -1, which none of the constants below
     * cover.
     */
    public int code = 0;
    public String msg = "";

    public Error() {
    }

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    /**
     * Produces, for example, Error{code=400,msg=bad param} for code 400 and message "bad param",
     * with the message not quoted.
     */
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder("Error{");
        builder.append("code=");
        builder.append(this.code);
        builder.append(",msg=");
        builder.append(this.msg);
        builder.append("}");
        return builder.toString();
    }

    // 内部错误
    public static final int ERROR_INTERNALE_RROR = 500;
    // 操作繁忙
    public static final int ERROR_INTERNAL_BUSY = 412;
    // 当前操作不具备权限
    public static final int ERROR_NO_PERMISSION = 403;
    // 参数错误
    public static final int ERROR_INVALID_PARAM = 400;
    // 不在群组内
    public static final int ERROR_GROUP_NOT_JOINED = 425;
    //  该群组已经解散，操作失败。
    public static final int ERROR_GROUP_DELETED = 441;
    // 该群组不存在。
    public static final int ERROR_GROUP_NOT_EXIST = 440;
    // 发送群消息失败。
    public static final int ERROR_SEDN_GROUP_MSG_FAIL = 442;
    // 入群申请失败，请重试。
    public static final int ERROR_JOIN_GROUP_FAIL = 450;
    // 超出上限
    public static final int ERROR_REACH_MAX = 443;
    // 审核失败
    public static final int ERROR_AUDIT_FAIL = 406;
    /**
     * IM状态错误
     */
    public static final int ERROR_INVALID_STATE = 601;
}
