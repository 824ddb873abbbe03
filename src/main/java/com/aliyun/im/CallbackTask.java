/*
 * Runs one deferred listener notification. The int kind picks which static dispatch method of the
 * group or message listener wrapper receives the stored target, text and payload. Every input is
 * held in final fields, so run takes no arguments and can be posted to another thread.
 */
package com.aliyun.im;

import com.aliyun.im.interaction.ImGroupInfoStatus;
import com.aliyun.im.interaction.ImGroupMuteStatus;
import com.aliyun.im.interaction.ImMessage;

public final class CallbackTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;
    public final String text;

    /**
     * Fixed to kind 2, the group-message case, so the payload here is always an ImMessage.
     */
    public CallbackTask(final MessageInterfaceImpl.MessageListenerWrapper target, final ImMessage payload, final String text)
    {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.text = text;
    }

    /**
     * Nothing is checked here: the caller must pair kind with a target and payload that fit the
     * casts in run, or run throws ClassCastException.
     */
    public CallbackTask(final Object target, final String text, final int kind, final Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
            {
                GroupInterfaceImpl.GroupListenerWrapper.dispatchInfoChange((GroupInterfaceImpl.GroupListenerWrapper) this.target, this.text, (ImGroupInfoStatus) this.payload);
                return;
            }
            case 1:
            {
                GroupInterfaceImpl.GroupListenerWrapper.dispatchMuteChange((GroupInterfaceImpl.GroupListenerWrapper) this.target, this.text, (ImGroupMuteStatus) this.payload);
                return;
            }
            case 2:
            {
                MessageInterfaceImpl.MessageListenerWrapper.dispatchGroupMessage((MessageInterfaceImpl.MessageListenerWrapper) this.target, (ImMessage) this.payload, this.text);
                return;
            }
            // Catches every kind other than 0, 1 and 2, for example 3 or 9, and treats the payload
            // as a String.
            default:
            {
                MessageInterfaceImpl.MessageListenerWrapper.dispatchDeleteGroupMessage((MessageInterfaceImpl.MessageListenerWrapper) this.target, this.text, (String) this.payload);
                return;
            }
        }
    }
}
