/*
 * Task posted to a view of the message fragment so the work runs on a later pass of the UI queue.
 * Mode 0 redraws the message list and empties the pending queue. Any other mode hides the goods
 * panel (8 is View.GONE).
 */
package live.landscape;

/**
 * 刷新消息列表或隐藏商品面板
 */
public final class LiveMessageRunnable implements Runnable {
    public final int mode;
    public final LandscapeMsgFragment liveRoom;

    public LiveMessageRunnable(LandscapeMsgFragment landscapeMsgFragment, int mode) {
        this.mode = mode;
        this.liveRoom = landscapeMsgFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LandscapeMsgFragment landscapeMsgFragment = this.liveRoom;
                landscapeMsgFragment.msgView.refresh();
                // Callers add the pending messages before posting this, so the queue can be
                // dropped once the list redraws.
                landscapeMsgFragment.pendingMsgs.clear();
                return;
            default:
                this.liveRoom.goodsPanel.setVisibility(8);
                return;
        }
    }
}
