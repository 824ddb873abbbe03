/*
 * Click handler for a category entry in a sift pop. On a debounced click it passes code 101 and
 * its bean to the pop's listener, then hides the pop.
 */
package app.category;

import android.view.View;

import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_cate.new_cate.pop.NCateSiftPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class CateSiftClickListener extends NoDoubleClickListener {

    public final NCateSiftPop pop;
    public final NewCateBean bean;

    public CateSiftClickListener(NCateSiftPop pop, NewCateBean bean) {
        this.pop = pop;
        this.bean = bean;
    }

    @Override
    public void onNoDoubleClick(View view) {
        pop.getListener().onCallback(101, bean);
        pop.hide();
    }
}
