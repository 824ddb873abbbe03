/*
 * Process-wide holder for the live play view, the floating view, the message list and a fixed
 * colour palette. getInstance creates the single instance and fills it through init. release and
 * removeFloatView tear parts down, and a later init call rebuilds only the fields that are null or
 * empty.
 */
package live;

import app.util.ListUtils;

import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.bean.live_bean.VideoDelBean;
import com.fendenix.yaohs.main.page_home.live_2026.view.FloatView;
import com.gardevan.live.IMXClass;
import com.gardevan.live.view.liveplay.LivePlayView;

import java.util.ArrayList;

public final class LiveManager {
    
    public static LiveManager instance;
    public FloatView floatView;
    public LivePlayView playView;
    
    public VideoDelBean videoInfo;
    public ArrayList colors;
    public ArrayList messages;
    
    public int floatState;
    public boolean floatShown;
    
    
    public static LiveManager getInstance() {
        
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating and initialising an instance.
        if (instance == null) {
            synchronized (LiveManager.class) {
                if (instance == null) {
                    instance = new LiveManager();
                    instance.init();
                }
            }
        }
        return instance;
    }
    
    
    public final void release() {
        if (playView != null) {
            playView.clear();
            playView = null;
        }
        // An empty list is left in place; only a list that holds items is cleared and set to null.
        if (!ListUtils.isEmpty(messages)) {
            messages.clear();
            messages = null;
        }
        IMXClass.getInstance().IMClear();
    
    }
    
    
    public final void removeFloatView() {
        if (floatView != null) {
            
                if (floatView.liveContainer != null) {
                    floatView.liveContainer.removeAllViews();
                }
                if (floatView.windowManager != null) {
                    // removeViewImmediate is called only while the view is attached, because a
                    // detached view is not held by the window manager.
                    if (floatView.isAttachedToWindow()) {
                        floatView.windowManager.removeViewImmediate(floatView);
                    }
                }
            
            floatView = null;
                
        }
    }
    
    //初始化
    public final void init() {
        
        if (floatView == null) {
            
            floatView = new FloatView(MyApp.instance);
            
            int offsetY = 0;
            int offsetX = 0;
            floatView.touchOffsetX = offsetX;
            floatView.touchOffsetY = offsetY;
            
        }
        if (playView == null) {
            LogUtils.e("mVideoView初始化");
            playView = new LivePlayView(MyApp.instance);
        }
        // The seven hex colour strings are added only when the list is empty, so repeated init
        // calls do not add duplicates.
        if (ListUtils.isEmpty(colors)) {
            colors = new ArrayList<>();
            colors.add("#224b8f");
            colors.add("#f47920");
            colors.add("#1d953f");
            colors.add("#f05b72");
            colors.add("#6950a1");
            colors.add("#9d9087");
            colors.add("#aa2116");
            
        }
    }
    
}
