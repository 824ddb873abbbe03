/*
 * Finishes the share started by GdelSearchShareClickListener. Given the loaded bitmap, it builds a
 * mini program message from the popup's goods details, sends it through the WeChat open SDK, and
 * then hides the popup. The goods detail is read when the callback runs, so it must still be set
 * when the image arrives.
 */
package popup;

import android.app.Activity;
import android.graphics.Bitmap;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxShareCallback implements OnAppListener.OnViewChangeListener {

    public final GdelSearchShareClickListener owner;

    public WxShareCallback(GdelSearchShareClickListener owner) {
       this.owner = owner;
    }
    @Override
    public final void onCallback(int action, Object... obj) {
        // obj[0] must be the loaded Bitmap, which becomes the message thumbnail.
        Bitmap bitmap = (Bitmap) obj[0];

        // The title joins price, name, manufacturer and specification. For example, price 12.5,
        // name A, maker B and spec 10g give "12.5元 A B(10g)".
        String title = owner.pop.goodsDetail.getSellingPrice() + "元 " + owner.pop.goodsDetail.getName() + " " + owner.pop.goodsDetail.getManufacturerName() + "(" + owner.pop.goodsDetail.getSpecification() + ")";
        LogUtils.e("/activityPages/goodDetail?id=" + owner.pop.goodsDetail.getId());
        Activity context = owner.pop.getContext();
        String description = owner.pop.goodsDetail.getManufacturerName() + "\n" + owner.pop.goodsDetail.getSpecification();
        // The mini program path uses the goods detail id, while the fallback web page uses
        // pop.goodsId, so the two ids come from different fields.
        String path = "/activityPages/goodDetail?id=" + owner.pop.goodsDetail.getId();
        String webpageUrl = "https://appweb.example/#/sharePage?goodsId=" + owner.pop.goodsId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = 0;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgram.path = path;
        // The message wraps the mini program object, and the request carries it with a fixed
        // transaction tag and scene value.
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        message.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = 0;
        api.sendReq(req);
        // The popup is hidden as soon as sendReq returns, without waiting for any share result.
        owner.pop.hide();
    }

}
