/*
 * Grid adapter for the request images, using layout re_ximg. An XImgsBean with type true is drawn
 * as the add button; any other is drawn as its picture with a clear icon, loaded from imgPath.
 * showAddButton controls both the add button and the clear icons, so setting it to false shows the
 * pictures read-only.
 */
package com.fendenix.yaohs.main.page_min.demand;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.tools.ImageLoader;

import java.util.List;

/**
 * 图片
 */
public final class ImageSelectAdapter extends BaseQuickAdapter {

    public boolean showAddButton = true;

    public ImageSelectAdapter(List data) {
        super(R.layout.re_ximg, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        XImgsBean bean = (XImgsBean) item;
        // Registers these child views so their taps reach the activity's OnItemChildClickListener,
        // which acts only on add and clear.
        helper.addOnClickListener(R.id.re_prop_add,
                R.id.re_prop_clear, R.id.re_prop_img, R.id.re_prop_img_lyout);

        if (bean.type) {
            helper.setVisible(R.id.re_prop_add, showAddButton);
            helper.setVisible(R.id.re_prop_img_lyout, false);
            helper.setVisible(R.id.re_prop_clear, false);
        } else {
            helper.setVisible(R.id.re_prop_add, false);
            helper.setVisible(R.id.re_prop_img_lyout, true);
            helper.setVisible(R.id.re_prop_clear, showAddButton);
            ImageView iv_view = helper.getView(R.id.re_prop_img);
            ImageLoader.loadGoodsImage(iv_view, bean.imgPath);
        }
    }
}
