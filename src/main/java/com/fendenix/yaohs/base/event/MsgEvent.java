package com.fendenix.yaohs.base.event;

public class MsgEvent {
    public int action;
    public Object[] o;

    /**
     * With no params, o is an empty array rather than null.
     */
    public MsgEvent(int action, Object... o) {
        this.action = action;
        this.o = o;
    }
}
