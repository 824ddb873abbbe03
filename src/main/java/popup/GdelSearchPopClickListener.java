/*
 * Click handler for the goods search popup that dispatches on the type passed in. Type 0 requests
 * gallery saving through PermissionTools, with a FrameCallbackAdapter bound to the popup. Type 1
 * captures the popup layout as a bitmap, shares it and then closes the popup. Any other type only
 * hides the popup.
 */
package popup;

import com.fendenix.yaohs.R;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.goods.pop.GdelSearchPop;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.ShareHelper;

public final class GdelSearchPopClickListener extends NoDoubleClickListener {

    public final int type;
    public final GdelSearchPop pop;

    public GdelSearchPopClickListener(GdelSearchPop pop, int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                PermissionTools.saveToGallery((FragmentActivity) pop.getContext(), new FrameCallbackAdapter(pop, 24));
                break;
            case 1:
                try {
                    // Hiding the share layout first keeps it out of the captured bitmap. If
                    // capture or sharing throws, the exception is dropped and the popup remains
                    // shown.
                    pop.fxLayout.setVisibility(View.GONE);
                    Bitmap bitmap = CommonUtils.captureView(pop.findViewById(R.id.pop_delse_lyout));
                    ShareHelper.shareBitmap(pop.getContext(), bitmap);
                    pop.hide();
                } catch (Exception e) {

                }
                break;
            default:
                pop.hide();
                break;
        }
    }

}
