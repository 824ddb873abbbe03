/*
 * Red packet round settings: spawn pacing, round length, size range and award count.
 */
package redpacket.lucky;

import java.io.Serializable;

/**
 * 红包配置
 */
public class LuckyConfig implements Serializable {

    public int id;

    public double speed;
    public double interval;
    public int duration_time;

    public float size_range;
    public int award_num;

    public double getSpeed(){
        // A zero speed falls back to 3000; otherwise the value is scaled by 1000, so 2.5 gives
        // 2500.
        return speed == 0 ? 3000 : speed * 1000;
    }
}
