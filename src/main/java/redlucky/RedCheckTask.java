package redlucky;

import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop;
import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView;

import java.util.ArrayList;
import java.util.List;

/**
 * End of the rain: reports the award ids of the caught packets (code 100) and closes the popup.
 */
public final class RedCheckTask implements Runnable {
    public final RedLuckPop pop;

    public RedCheckTask(RedLuckPop pop) {
        this.pop = pop;
    }

    @Override
    public void run() {
        // Posted 300 ms after the last packet went: a second finish check may post it again.
        if (!pop.isShowing()) {
            return;
        }
        // Only caught packets are reported, in the order they were caught. A round with none
        // reports an empty list.
        List<Integer> ids = new ArrayList<>();
        if (pop.pendingViews != null) {
            for (DorvoDexView view : pop.pendingViews) {
                ids.add(view.redyuBean.id);
            }
        }
        // The listener hears before hide, and the isShowing check above then stops a second post.
        pop.getListener().onCallback(100, ids);
        pop.hide();
    }
}
