/*
 * Merges images picked with PictureSelector into the voucher activity's image list, which its
 * imageAdapter shows. The add slot is taken out, picked paths are added while fewer than three are
 * in the list, and the slot goes back at the end only if room is left; the adapter then redraws.
 */
package picker;

import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.module.order.adapter.UpVoncherActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import toast.ToastUtils;

/**
 * Images picked for a transfer voucher (UpVoncherActivity, at most 3): they go in before the add
 * slot, and the add slot goes once there are 3.
 */
public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    private static final int MAX_IMAGES = 3;

    public final UpVoncherActivity activity;
    public final int kind;

    public ImagePickCallback(UpVoncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ArrayList imageList = activity.imageList;
        XImgsBean addSlot = null;
        // The add slot is a bean whose type is true; if several are present, the last one found is
        // used.
        for (Object o : imageList) {
            if (((XImgsBean) o).type) {
                addSlot = (XImgsBean) o;
            }
        }
        if (addSlot != null) {
            imageList.remove(addSlot);
        }
        for (LocalMedia media : result) {
            // Picks beyond the limit are dropped: with 2 images held and 3 picked, only the first
            // pick is added.
            if (imageList.size() < MAX_IMAGES) {
                imageList.add(new XImgsBean(media.getAvailablePath()));
            }
        }
        if (imageList.size() < MAX_IMAGES) {
            // The slot goes back last, so it stays after the images. With 1 image and 1 pick, the
            // list becomes 2 images and the slot; with 2 images and 1 pick, the slot is gone.
            imageList.add(addSlot != null ? addSlot : new XImgsBean(true));
        }
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        ToastUtils.show("取消选择");
    }
}
