/*
 * Holds one timed red-packet event with its backdrop, rule texts and awards. Its getters turn
 * second-based settings into milliseconds and fall back to fixed values instead of failing.
 */
package com.fendenix.yaohs.bean.redyu_bean;

import java.io.Serializable;
import java.util.List;

public class LuckyRedyuBean implements Serializable
{
    public int id;
    public RedySet backdrop;
    public int state;
    public double speed;
    public int duration_time;
    public String end_time;
    public List<RedyString> rule_ins;
    public List<RedyuBean> award;

    public long getRedAllTime()
    {
       // duration_time is multiplied as an int before it widens to long, so 30 gives 30000.
       return duration_time * 1000;
    }
    public long getRedJianGe()
    {
        try {
            // Spreads the duration evenly over the awards, so 30 s and 4 awards give 7500 ms. A
            // null list or a zero size throws, and that gives 0.
            return ((duration_time * 1000) / award.size());
        } catch (Exception e) {
            return 0;
        }
    }

    public double getSpeed()
    {
        //单位毫秒
        if(speed==0)
        {
            // A speed of 0 falls back to 2500 ms; any other value turns seconds into milliseconds,
            // so 1.5 gives 1500.
            return 2500;
        }
        return speed * 1000;
    }



}
