/*
 * Shares a web page once Glide has loaded the thumbnail bitmap, with mode choosing the source.
 * Mode 0 shares the current live room from the chat fragment. Any other mode shares the goods
 * detail of the GdelSearchH5ClickListener's popup. The listener passed in must be of the matching
 * type, since each branch casts it.
 */
package live.goods;

import app.util.ListUtils;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.tools.ShareHelper;

import popup.GdelSearchH5ClickListener;

/**
 * 得到分享缩略图片, 再去分享
 */
public final class ShareImageTarget extends SimpleTarget {
    public final int mode;
    public final View.OnClickListener listener;

    public ShareImageTarget(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        View.OnClickListener listener = this.listener;
        switch (mode) {
            case 0:
                // The link carries the room id, the title is the room title and the description is
                // a fixed promotional line.
                ShareHelper.shareWebPage(((LiveChatFragment) listener).getContext(),
                        "https://appweb.example/#/shareLive?room_id=" + Live06Class.getInstance().roomInfo.id,
                        Live06Class.getInstance().roomInfo.title,
                        "直播专属福利，爆款优惠享不停", (Bitmap) resource);
                break;
            default:
                // Example: no group purchase, hg_price 0, selling price 12.5 and name X give the
                // title 12.5元 X. Manufacturer M with specification 10g gives the description
                // M(10g).
                GdelSearchH5ClickListener click = (GdelSearchH5ClickListener) listener;
                // The title is the group-buy price, otherwise hg_price when above zero, otherwise
                // the selling price, followed by the name. It is empty when goods is null or has
                // no pictures. The description is empty when goods is null.
                ShareHelper.shareWebPage(click.pop.getContext(), click.pop.getShareUrl(), click.pop.goodsDetail != null &&
                                !ListUtils.isEmpty(click.pop.goodsDetail.getPictures()) ? click.pop.goodsDetail
                                .getGroup_purchase() != null ? click.pop.goodsDetail.getGroup_purchase()
                                .price + "元【限时拼团】" + click.pop.goodsDetail.getName() : click.pop.goodsDetail
                                .getHg_price() > 0 ? click.pop.goodsDetail.getHg_price() + "元 " +
                                click.pop.goodsDetail.getName() : click.pop.goodsDetail.getSellingPrice() + "元 " +
                                click.pop.goodsDetail.getName() : "", click.pop.goodsDetail != null ?
                                click.pop.goodsDetail.getManufacturerName() + "(" +
                                click.pop.goodsDetail.getSpecification() + ")" : "",
                        (Bitmap) resource);
                break;
        }
    }
}
