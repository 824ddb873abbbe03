// Stand-in for the AliVC IM SDK: a change of the engine's link state.
package com.aliyun.im.interaction;

public final class ImLinkStateEvent {
    private final ImLinkState previousState;
    private final ImLinkState currentState;

    public ImLinkStateEvent(ImLinkState previousState, ImLinkState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public ImLinkState getPreviousState() {
        return previousState;
    }

    public ImLinkState getCurrentState() {
        return currentState;
    }
}
