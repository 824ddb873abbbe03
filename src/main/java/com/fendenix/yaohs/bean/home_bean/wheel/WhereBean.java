package com.fendenix.yaohs.bean.home_bean.wheel;

import java.util.List;

/**
 * The lucky wheel of an activity: its look, prizes, rules and the user's turns left.
 */
public class WhereBean {
    public WheSet backdrop;
    public int award_num;
    /**
     * residue_times is the count of turns left; residue_times_desc is its display text.
     */
    public int residue_times;
    public String residue_times_desc;
    public String ins;
    /**
     * The rules come both as one text (ins) and as separate lines (rule_ins).
     */
    public List<RuleIns> rule_ins;
    public List<WheAward> award;

    /** One line of the rules. */
    public static class RuleIns {
        public String text;
    }
}
