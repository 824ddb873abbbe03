/*
 * Draws the corner markers on a goods image, either a discount badge or one label image. Both
 * setData overloads check the item's discount info first and show only the badge when it is
 * positive. Otherwise they pass the item's label strings to updateLabels, which clears every
 * marker and then shows at most one. Cart items carry label objects whose types are turned into
 * strings here, while Goods already hold strings.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.GoodsLabelsBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.GoodsZkBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsLeftView extends BaseXViewGroup
{
    public ImageView baopinImg;
    public ImageView jiangliImg;
    public ImageView jingpinImg;
    public ImageView lableImg;
    public TextView zkText;
    public RelativeLayout zkLayout;

    // region Constructors
    public GoodsLeftView(Context context) {
        super(context);
    }

    public GoodsLeftView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public GoodsLeftView(Context paramContext, AttributeSet paramAttributeSet, int defStyleAttr) {
        super(paramContext, paramAttributeSet, defStyleAttr);
    }
    // endregion

    // region View
    @Override
    public int getLayoutId() {
        return R.layout.view_goods_zk;
    }

    @Override
    public final void iniView()
    {
        super.iniView();

        zkLayout = findViewById(R.id.left_goods_zk);
        zkText = findViewById(R.id.view_zk_txt);
        baopinImg = findViewById(R.id.left_goods_baopin);
        jiangliImg = findViewById(R.id.left_goods_jiangli);
        jingpinImg = findViewById(R.id.left_goods_jingpin);
        lableImg = findViewById(R.id.left_goods_lable);
    }

    public void setData(CartGoods goods) {
        try {
            // Types become strings such as "34" so the same updateLabels matching serves both
            // overloads. A null label list leaves this list empty.
            List<String> labelList = new ArrayList<>();
            if (goods.getGoodsLabels() != null) {
                for (GoodsLabelsBean glb : goods.getGoodsLabels()) {
                    labelList.add("" + glb.getType());
                }
            }
            GoodsZkBean zkBean = goods.getLadanInfo();
            // A positive discount wins over labels and returns early, after hiding the label
            // images.
            if (zkBean != null && zkBean.discount > 0) {
                // updateLabels also hides the discount badge, so it must run before the badge is
                // made visible again.
                updateLabels(new ArrayList<String>());
                // The discount is scaled by 100 before formatting, so 0.85 becomes 85.0 and is
                // then shown through CommonUtils.formatDouble.
                zkText.setText(CommonUtils.formatDouble(zkBean.discount * 100));
                zkLayout.setVisibility(View.VISIBLE);
                return;
            }
            updateLabels(labelList);
        } catch (Exception e) {
        }
    }

    public void setData(Goods mGoods) {
        try {
            GoodsZkBean zkBean = mGoods.getLadanInfo();
            if (zkBean != null && zkBean.discount > 0) {
                updateLabels(new ArrayList<String>());
                zkText.setText(CommonUtils.formatDouble(zkBean.discount * 100));
                zkLayout.setVisibility(View.VISIBLE);
                return;
            }
            // A null label list makes updateLabels throw after it has hidden every marker. The
            // catch below swallows that, so the item shows no marker.
            List<String> list = mGoods.getLabel();
            updateLabels(list);
        } catch (Exception e) {
        }
    }

    /**
     * Only the first matching label, in the order 34, 39, 35, 100, is made visible. All markers,
     * including the discount badge, are hidden first.
     */
    public final void updateLabels(List<String> list) {
        zkLayout.setVisibility(View.GONE);
        baopinImg.setVisibility(View.GONE);
        jiangliImg.setVisibility(View.GONE);
        jingpinImg.setVisibility(View.GONE);
        lableImg.setVisibility(View.GONE);
        if (list.contains("34")) {
            baopinImg.setVisibility(View.VISIBLE);
        } else if (list.contains("39")) {
            jiangliImg.setVisibility(View.VISIBLE);
        } else if (list.contains("35")) {
            jingpinImg.setVisibility(View.VISIBLE);
        } else if (list.contains("100")) {
            lableImg.setVisibility(View.VISIBLE);
            if (lableImg != null) {
                // The image is neither stored in nor read from Glide's disk cache.
                Glide.with(lableImg).load(ImageLoader.resolveImageSource("https://image.pharmacy.example/lable.png"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(lableImg);
            }
        }
    }
    // endregion
}
