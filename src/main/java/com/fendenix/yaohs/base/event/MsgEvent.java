/*
 * Carries an integer action code plus any number of arguments as one event.
 */
package com.fendenix.yaohs.base.event;

public class MsgEvent {
    public int action;
    public Object[] args;

    public MsgEvent(int action, Object... o) {
        this.action = action;
        this.args = o;
    }
}
