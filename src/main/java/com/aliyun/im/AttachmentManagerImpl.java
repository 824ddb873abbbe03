/*
 * Forwards delete, upload and cancel calls, with their arguments unchanged, to the attachment
 * manager of the ImInterface it was built with. It keeps no other state, so results and progress
 * reach the caller's callbacks from the engine side. An upload and its cancellation are matched
 * only by the ImRequestId the caller passes to both.
 */
package com.aliyun.im;

import com.aliyun.im.interaction.ImAttachment;
import com.aliyun.im.interaction.ImAttachmentProgressCallback;
import com.aliyun.im.interaction.ImAttachmentReq;
import com.aliyun.im.interaction.ImInterface;
import com.aliyun.im.interaction.ImRequestId;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;

class AttachmentManagerImpl implements IAliVCIMAttachmentManager {
    /**
     * Set once by the constructor. Each call fetches getAttachManager() again rather than caching
     * the result.
     */
    private ImInterface engine;

    public AttachmentManagerImpl(ImInterface imInterface) {
        this.engine = imInterface;
    }

    @Override // com.aliyun.im.IAliVCIMAttachmentManager
    public void deleteAttachment(ImAttachment imAttachment, ImSdkCallback imSdkCallback) {
        this.engine.getAttachManager().deleteAttachment(imAttachment, imSdkCallback);
    }

    @Override // com.aliyun.im.IAliVCIMAttachmentManager
    public void uploadAttachment(ImRequestId imRequestId, ImAttachmentReq imAttachmentReq, ImSdkValueCallback<ImAttachment> imSdkValueCallback, ImAttachmentProgressCallback imAttachmentProgressCallback) {
        this.engine.getAttachManager().uploadAttachment(imRequestId, imAttachmentReq, imSdkValueCallback, imAttachmentProgressCallback);
    }

    @Override // com.aliyun.im.IAliVCIMAttachmentManager
    public void cancelAttachmentUpload(ImRequestId imRequestId, ImSdkCallback imSdkCallback) {
        this.engine.getAttachManager().cancelAttachmentUpload(imRequestId, imSdkCallback);
    }
}
