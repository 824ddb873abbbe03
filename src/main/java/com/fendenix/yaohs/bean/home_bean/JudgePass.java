package com.fendenix.yaohs.bean.home_bean;

public class JudgePass {
    /**
     * res_code : 0
     * msg : ok
     * data : {"is_tag":1}
     */

    public String msg;
    /**
     * Primitive int, so an unset is_tag reads 0, meaning not shown.
     */
    public int is_tag;//1 显示挂号，0 不显示
}
