/*
 * Defers one stream-end notification: kind 0 sends it to a stream sender's end listener, and any
 * other kind to a message listener wrapper. The two strings and two ints are passed in the same
 * order to either target.
 */
package com.aliyun.im;

import com.aliyun.im.interaction.stream.ImStreamSender;

public final class StreamTask implements Runnable
{
    public final String text;
    /**
     * text, intValue, intValue2 and text2 have the same shape and order as the streamId,
     * streamChunk, streamStatus and reason arguments of ListenerForwarder.onStreamEnd.
     */
    public final int intValue;
    public final int intValue2;
    public final String text2;
    public final int kind;
    public final Object target;

    public StreamTask(final Object target, final String text, final int intValue, final int intValue2, final String text2, final int kind)
    {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.text2 = text2;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                MessageInterfaceImpl.deliverStreamEnd((ImStreamSender.OnStreamListener) this.target, this.text, this.intValue, this.intValue2, this.text2);
                return;
            default:
                MessageInterfaceImpl.MessageListenerWrapper.dispatchStreamMessageEnd((MessageInterfaceImpl.MessageListenerWrapper) this.target, this.text, this.intValue, this.intValue2, this.text2);
        }
    }
}
