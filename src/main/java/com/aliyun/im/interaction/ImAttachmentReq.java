/*
 * Describes an attachment the caller wants uploaded: id, type, name, local file path, size and an
 * optional extra string. The private constructor is reached only through four factory methods, one
 * per type. Size and extra are filled in afterwards by setters before the request is handed to
 * upload.
 */
package com.aliyun.im.interaction;

public class ImAttachmentReq {

    private String mAttachmentId;

    private ImAttachmentType mType;

    private String mName;

    private String mFilePath;

    /**
     * 文件大小
     */
    private int mFileSize;

    private String mExtra;

    /**
     * File size starts at 0 and extra at null until setFileSize and setExtra are called.
     */
    private ImAttachmentReq(String attachmentId, ImAttachmentType type, String name, String filePath) {
        mAttachmentId = attachmentId;
        mType = type;
        mName = name;
        mFilePath = filePath;
        mFileSize = 0;
    }

    public static ImAttachmentReq CreateImageAttachment(String attachmentId, String name, String filePath){
        return new ImAttachmentReq(attachmentId, ImAttachmentType.IMAGE, name, filePath);
    }
    public static ImAttachmentReq CreateAudioAttachment(String attachmentId, String name, String filePath){
        return new ImAttachmentReq(attachmentId, ImAttachmentType.AUDIO, name, filePath);
    }
    public static ImAttachmentReq CreateVideoAttachment(String attachmentId, String name, String filePath){
        return new ImAttachmentReq(attachmentId, ImAttachmentType.VIDEO, name, filePath);
    }
    /**
     * General files are tagged OTHER, not given a type of their own.
     */
    public static ImAttachmentReq CreateFileAttachment(String attachmentId, String name, String filePath){
        return new ImAttachmentReq(attachmentId, ImAttachmentType.OTHER, name, filePath);
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public String getExtra() {
        return mExtra;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getFileSize() {
        return mFileSize;
    }

    public String getName() {
        return mName;
    }

    public ImAttachmentType getType() {
        return mType;
    }

    /**
     * Requires a non-empty id, name and path and a type other than NONE; size is not checked. For
     * example, CreateImageAttachment with an empty path fails, and the upload then sends no
     * attachment.
     */
    public boolean isValid() {
        return mAttachmentId != null && !mAttachmentId.isEmpty()
                && mType != ImAttachmentType.NONE
                && mName != null && !mName.isEmpty()
                && mFilePath != null && !mFilePath.isEmpty();
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    public void setFileSize(int fileSize) {
        mFileSize = fileSize;
    }

    /**
     * Unlike ImAttachment, this prints the size inside single quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ImAttachmentReq{");
        sb.append("mAttachmentId='").append(mAttachmentId).append('\'');
        sb.append(", mType=").append(mType);
        sb.append(", mName='").append(mName).append('\'');
        sb.append(", mFilePath='").append(mFilePath).append('\'');
        sb.append(", mExtra='").append(mExtra).append('\'');
        sb.append(", mFileSize='").append(mFileSize).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
