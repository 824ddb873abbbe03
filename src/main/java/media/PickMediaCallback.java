/*
 * Handles a media permission result for one image cell of a qualification list. Kind 2 hands the
 * result to its adapter's own picker; any other kind, once granted, opens the picture selector
 * itself, stores the chosen path on the item and rebinds that cell.
 */
package media;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.main.page_min.qual.adapter.QualImgAdapter;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter.LubanCompressEngine;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter.QualYwyImgAdapter;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import marquee.MarqueeClickListener;

/**
 * Media permission result of a qualification image cell: once granted, one image is picked and
 * becomes the cell's pending local file (the adapter's rebind uploads it).
 * Kind 1: QualImgAdapter with a PictureItem; kind 2: QualYwyImgAdapter with a PictureYwyItem.
 */
public final class PickMediaCallback implements PermissionTools.OnPermResult {
    public final BaseQuickAdapter adapter;
    public final int kind;
    public final BaseViewHolder holder;
    public final Object item;

    public PickMediaCallback(BaseQuickAdapter adapter, int kind, BaseViewHolder holder, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onResult(boolean allGranted, List<String> deniedPermissions) {
        // Kind 2 forwards even a denied result, leaving openPicker to decide what to do.
        if (kind == 2) {
            QualYwyImgAdapter.openPicker((QualYwyImgAdapter) adapter, holder, (PictureYwyItem) item, allGranted);
            return;
        }
        if (!allGranted) {
            return;
        }
        // Every kind except 2 is treated as kind 1, so adapter and item must be a QualImgAdapter
        // and a PictureItem or these casts throw.
        QualImgAdapter qualImgAdapter = (QualImgAdapter) adapter;
        PictureItem pictureItem = (PictureItem) item;
        // Images only, exactly one pick, three columns with a camera tile, compressed, and copied
        // into the sandbox by the kind 8 sandbox engine.
        PictureSelector.create(qualImgAdapter.getContext()).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(true).setPermissionsInterceptListener(PermissionTools.selectorInterceptor()).setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor()).setImageEngine(ImageEngineProvider.getImageEngine()).setCompressEngine(new LubanCompressEngine()).setSandboxFileEngine(new MarqueeClickListener(8)).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Min and max select are both 1, so the result holds the single chosen image.
                pictureItem.bd_url = result.get(0).getAvailablePath();
                // The position is read when the pick returns, not when the callback was made, so a
                // cell moved meanwhile is still the one refreshed.
                qualImgAdapter.notifyItemChanged(holder.getLayoutPosition(), false);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
