/*
 * Grid image picker: a three-column RecyclerView shows the chosen images from imgList, a list
 * shared with ImageSelectAdapter that can also hold a placeholder bean (type true) acting as the
 * add button. Tapping the add item goes through PermissionTools.pickMedia and then opens
 * PictureSelector with compression and sandbox copying; picked paths are inserted before the
 * placeholder. Deleting, adding, setImages and setEditable all end in updatePlaceholderVisibility,
 * which keeps the placeholder only while editing and below maxSelect. Callers read paths with
 * getImagePathList or getLocalImagePathList, or get changes through OnImageChangeListener, which
 * receives only real images.
 */
package com.fendenix.yaohs.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.main.page_min.demand.ImageSelectAdapter;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 可复用的图片选择 ViewGroup。
 * 嵌入 RecyclerView 展示已选图片，末尾带添加按钮；
 * 通过监听器或暴露的 getImagePathList() 获取图片路径列表。
 */
public class XXImgSelectView extends BaseXViewGroup {

    /**
     * 图片数量变化监听器
     */
    public interface OnImageChangeListener {
        /**
         * Receives a fresh list of the real images, without the placeholder, after each add or
         * delete made through the view; setImages and setImageList do not call it.
         */
        void onChange(List<XImgsBean> imageList);
    }

    private RecyclerView recyclerView;
    private ImageSelectAdapter adapter;
    /**
     * Images plus the placeholder bean; adapter positions index straight into this list.
     */
    private List<XImgsBean> imgList;
    private OnImageChangeListener listener;
    private boolean editable = true;
    private int maxSelect = 3; // 默认最多3张

    public XXImgSelectView(Context context) {
        super(context);
    }

    public XXImgSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXImgSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_img_select;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        // Starts with just the placeholder. The adapter is given this same list object, so later
        // changes to imgList show in the grid after notifyDataSetChanged.
        if (imgList == null) {
            imgList = new ArrayList<>();
            imgList.add(new XImgsBean(true));
        }
        adapter = new ImageSelectAdapter(imgList);
    }

    @Override
    public void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.re_prop_add) {
                    // 调用选择图片方法并把回调传入
                    if (!editable) return;
                    // The context is cast to FragmentActivity, so the view must be hosted in one;
                    // openGallery runs only when the callback reports isGoStore true.
                    PermissionTools.pickMedia((FragmentActivity) getContext(),
                            (isGoStore, btn_names) -> onChildCallback(isGoStore, btn_names));
                } else if (viewId == R.id.re_prop_clear) {
                    if (!editable) return;
                    // Removing a real image can bring the count below maxSelect, so the
                    // placeholder is restored if it was hidden, and then the listener gets the new
                    // selection.
                    imgList.remove(position);
                    updatePlaceholderVisibility();
                    if (XXImgSelectView.this.listener != null) {
                        XXImgSelectView.this.listener.onChange(getSelectedImages());
                    }
                } else if (viewId == R.id.re_prop_img) {
                    // 点击查看大图
                    XImgsBean bean = imgList.get(position);
                    if (!TextUtils.isEmpty(bean.imgPath)) {
                        new ImageFdPop(getContext(), 2, new Object[]{bean.imgPath}).show();
                    }
                }
            }

            private void onChildCallback(boolean isGoStore, List btn_names) {
                if (isGoStore) { // 选择图片结果
                    openGallery();
                }
            }
        });
    }

    /**
     * 是否可编辑（控制添加/删除按钮显示）
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // The adapter's showAddButton flag and the placeholder bean both follow editable; turning
        // editing off removes the placeholder from the list.
        adapter.showAddButton = editable;
        adapter.notifyDataSetChanged();
        updatePlaceholderVisibility();
    }

    /**
     * 最多选择数量，默认 3
     */
    public void setMaxSelect(int maxSelect) {
        // Only stores the limit: the placeholder is checked against it on the next
        // updatePlaceholderVisibility call, and openGallery reads it each time it runs.
        this.maxSelect = maxSelect;
    }

    /**
     * 设置数量变化监听器
     */
    public void setOnImageChangeListener(OnImageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 批量设置图片
     */
    public void setImages(List<XImgsBean> images) {
        // Replaces the whole list. In edit mode a placeholder is appended when the count is below
        // maxSelect; in read-only mode the list holds only the given beans.
        imgList.clear();
        if (images != null && !images.isEmpty()) {
            imgList.addAll(images);
        }
        // 未达到上限时补回占位项，与用户操作保持一致
        if (editable) {
            updatePlaceholderVisibility();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 从纯路径字符串列表批量设置图片
     */
    public void setImageList(List<String> paths) {
        List<XImgsBean> beans = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    beans.add(new XImgsBean(path));
                }
            }
        }
        setImages(beans);
    }


    @SuppressLint("SourceLockedOrientationActivity")
    void openGallery() {
        // The picker limit is whatever is still free: with maxSelect 3 and one image chosen, at
        // most 2 more can be picked. At or above the limit a toast is shown and no picker opens.
        int remaining = maxSelect - getSelectedImages().size();
        if (remaining <= 0) {
            ToastUtils.show("最多选择 " + maxSelect + " 张图片");
            return;
        }
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(remaining)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setPermissionsInterceptListener(PermissionTools.selectorInterceptor())
                .setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor())
                .setImageEngine(ImageEngineProvider.getEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                        // Each source gets a callback: the compressed file path on success, or
                        // null on error.
                        Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null)
                                    call.onCallback(source, compressFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) call.onCallback(source, null);
                            }
                        }).launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // Copies the picked item into the app sandbox and reports the copied path
                        // for that source path.
                        String AsyncTransform = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        if (call != null) call.onCallback(srcPath, AsyncTransform);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // New images go where the placeholder is, so it stays after them; with no
                        // placeholder they are appended. Example: img, + with two picks becomes
                        // img, p1, p2, +, and updatePlaceholderVisibility then drops + if the
                        // limit is 3.
                        int idx = getAddButtonIndex();
                        if (idx == -1) {
                            idx = imgList.size();
                        }
                        for (LocalMedia media : result) {
                            imgList.add(idx++, new XImgsBean(media.getAvailablePath()));
                        }
                        updatePlaceholderVisibility();
                        if (listener != null) {
                            listener.onChange(getSelectedImages());
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消选择");
                    }
                });
    }

    /**
     * 更新「添加」按钮显隐：
     * - 不可编辑：始终隐藏
     * - 可编辑：已选 >= maxSelect 时隐藏，否则显示
     */
    private void updatePlaceholderVisibility() {
        // Adds or removes the placeholder as the list changes: it is removed when not editable or
        // when real images reach maxSelect, and appended at the end otherwise. It is added only
        // when none is found, so this method never adds a second one.
        int idx = getAddButtonIndex();
        int selectedCount = getSelectedImages().size();

        if (!editable) {
            // 非编辑模式：始终隐藏占位项
            if (idx != -1) {
                imgList.remove(idx);
            }
        } else if (selectedCount >= maxSelect) {
            // 达到上限：隐藏占位项
            if (idx != -1) {
                imgList.remove(idx);
            }
        } else {
            // 未达上限：显示占位项
            if (idx == -1) {
                imgList.add(new XImgsBean(true));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取添加按钮的位置
     */
    private int getAddButtonIndex() {
        // The first bean with type set is taken as the add button; -1 means none is shown.
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).type) return i;
        }
        return -1;
    }

    /**
     * 获取已选中的实际图片
     */
    private List<XImgsBean> getSelectedImages() {
        // Builds a new list on each call, so callers can keep it while imgList changes.
        List<XImgsBean> list = new ArrayList<>();
        for (XImgsBean bean : imgList) {
            if (!bean.type) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 获取已选图片的路径列表（排除 type 项）
     */
    public List<String> getImagePathList() {
        // Skips the placeholder and any bean with an empty path.
        List<String> list = new ArrayList<>();
        for (XImgsBean bean : imgList) {
            if (!bean.type && !TextUtils.isEmpty(bean.imgPath)) {
                list.add(bean.imgPath);
            }
        }
        return list;
    }

    /**
     * 获取本地图片路径列表（仅 isLocal=true 的图片，适合上传用）
     */
    public List<String> getLocalImagePathList() {
        List<String> list = new ArrayList<>();
        for (XImgsBean bean : imgList) {
            // Filters on the bean's isLocal flag in addition to the rules of getImagePathList.
            if (!bean.type && bean.isLocal && !TextUtils.isEmpty(bean.imgPath)) {
                list.add(bean.imgPath);
            }
        }
        return list;
    }


}
