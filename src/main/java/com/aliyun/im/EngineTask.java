/*
 * Defers one connection-state callback on an engine listener wrapper so it can run later from a
 * queue.
 */
package com.aliyun.im;

public final class EngineTask implements Runnable
{
    public final int kind;
    public final AliVCIMEngine.ListenerWrapper engine;

    public EngineTask(final AliVCIMEngine.ListenerWrapper engine, final int kind)
    {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                AliVCIMEngine.ListenerWrapper.invokeConnecting(this.engine);
                return;
            // Any kind other than 0, not just 1, reports a successful connection.
            default:
                AliVCIMEngine.ListenerWrapper.invokeConnectSuccess(this.engine);
        }
    }
}
