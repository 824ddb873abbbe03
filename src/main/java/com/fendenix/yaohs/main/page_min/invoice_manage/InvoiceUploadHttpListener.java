package com.fendenix.yaohs.main.page_min.invoice_manage;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class InvoiceUploadHttpListener implements OnAppListener.OnHttpListener{
    public final InvoiceEditActivity activity;
    public final String imagePath;

    public InvoiceUploadHttpListener(InvoiceEditActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void onCallback(int listener, Object... objects) {
        // Code 19 hides the upload dialog; code 20 marks the upload as done.
        switch (listener) {
            case 19://隐藏上传dialog
                activity.hideLoadingView();
                break;
            case 20:
                String image = (String) objects[0];
                // The first entry takes the image address returned by the server; type false marks
                // it as a real image rather than the placeholder.
                activity.imgList.get(0).imgPath = image;
                activity.imgList.get(0).type = false;
                activity.imgsAdapter.notifyDataSetChanged();
                break;

        }
    }
}
