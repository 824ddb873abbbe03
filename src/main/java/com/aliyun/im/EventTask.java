/*
 * Carries one engine, group or message event to its listener wrapper as a Runnable. The kind
 * chosen at construction picks the static dispatch call and the casts that target and payload must
 * satisfy. Kinds 0 to 3 go to the engine wrapper: connect failure, reconnect, token expiry and
 * link state. Kind 4 goes to the group wrapper, and kind 5 and the fallback go to the message
 * wrapper.
 */
package com.aliyun.im;

import com.aliyun.im.interaction.ImGroupMemberChangeInfo;
import com.aliyun.im.interaction.ImLinkStateEvent;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImTokenCallback;
import com.aliyun.im.interaction.stream.ImStreamMessage;

import java.util.ArrayList;

public final class EventTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * No type check happens here; a target or payload that does not fit the kind's casts only
     * fails later in run with ClassCastException.
     */
    public EventTask(final Object target, final int kind, final Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                AliVCIMEngine.ListenerWrapper.invokeConnectFailed((AliVCIMEngine.ListenerWrapper) this.target, (com.aliyun.im.common.Error) this.payload);
                return;
            case 1:
                AliVCIMEngine.ListenerWrapper.invokeReconnectSuccess((AliVCIMEngine.ListenerWrapper) this.target, (ArrayList) this.payload);
                return;
            case 2:
                AliVCIMEngine.ListenerWrapper.invokeTokenExpired((AliVCIMEngine.ListenerWrapper) this.target, (ImTokenCallback) this.payload);
                return;
            case 3:
                AliVCIMEngine.ListenerWrapper.invokeLinkStateEvent((AliVCIMEngine.ListenerWrapper) this.target, (ImLinkStateEvent) this.payload);
                return;
            case 4:
                GroupInterfaceImpl.GroupListenerWrapper.dispatchMemberChange((GroupInterfaceImpl.GroupListenerWrapper) this.target, (ImGroupMemberChangeInfo) this.payload);
                return;
            case 5:
                MessageInterfaceImpl.MessageListenerWrapper.dispatchStreamMessage((MessageInterfaceImpl.MessageListenerWrapper) this.target, (ImStreamMessage) this.payload);
                return;
            // Every kind outside 0 to 5 lands here as a one-to-one message.
            default:
                MessageInterfaceImpl.MessageListenerWrapper.dispatchC2cMessage((MessageInterfaceImpl.MessageListenerWrapper) this.target, (ImMessage) this.payload);
        }
    }
}
