/*
 * Serves as both a mapping function and a stream-end listener around one target whose role depends
 * on which interface is called. As a mapper, kind selects whether a public listener is wrapped for
 * the engine, group or message component. As a stream listener, kind is ignored and the end event
 * goes to the target, which must then be an OnStreamListener.
 */
package com.aliyun.im;

import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.stream.ImStreamSender;

public final class ListenerForwarder implements ResultMapper, ImStreamSender.OnStreamListener
{
    public final int kind;
    public final Object target;

    public ListenerForwarder(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object map(final Object from)
    {
        switch (this.kind)
        {
            case 0:
                return AliVCIMEngine.createListenerWrapper((AliVCIMEngine) this.target, (ImSdkListener) from);
            case 1:
                return GroupInterfaceImpl.wrapperOf((GroupInterfaceImpl) this.target, (ImGroupListener) from);
            // Any kind other than 0 or 1 maps to a message listener wrapper.
            default:
                return MessageInterfaceImpl.wrapperOf((MessageInterfaceImpl) this.target, (ImMessageListener) from);
        }
    }

    @Override
    public void onStreamEnd(final String streamId, final int streamChunk, final int streamStatus, final String reason)
    {
        MessageInterfaceImpl.notifyStreamEnd((ImStreamSender.OnStreamListener) this.target, streamId, streamChunk, streamStatus, reason);
    }
}
