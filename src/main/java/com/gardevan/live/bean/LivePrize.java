/*
 * Plain serializable record with public fields only: ids, text, status and type codes, room
 * number, string timestamps and timing values.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

public class LivePrize implements Serializable {
    public int id;
    public String name;
    public String remark;
    public String create_time;
    public String update_time;
    public int status;
    public int type;
    public int room_id;
    public String delay_time;
    public int duration;//直播时长
    public int send_time_minutes;//是否立刻发送
}
