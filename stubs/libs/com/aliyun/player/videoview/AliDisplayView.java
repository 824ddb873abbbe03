// Stand-in for the AliPlayer SDK: the view a player draws into. The stand-in draws nothing; the
// view only keeps the preferred surface type and the player's background colour.
package com.aliyun.player.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliDisplayView extends FrameLayout {
    public enum DisplayViewType {
        TextureView
    }

    private DisplayViewType preferDisplayView = DisplayViewType.TextureView;

    public AliDisplayView(Context context) {
        super(context);
    }

    public AliDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPreferDisplayView(DisplayViewType type) {
        preferDisplayView = type;
    }
}
