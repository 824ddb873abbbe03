/*
 * Describes an attachment as returned by the SDK: identifier, type, name, access key, size and a
 * caller-defined extra string. Values are set once in the constructor and exposed only through
 * getters.
 */
package com.aliyun.im.interaction;

public class ImAttachment {
    /**
     * 附件 ID
     */
    private String mId;
    /**
     * 附件类型
     */
    private ImAttachmentType mType;
    /**
     * 附件名称
     */
    private String mName;
    /**
     * 系统内附件对应的id(也叫accessKey）
     */
    private String mAccessKey;
    /**
     * 文件大小
     */
    private int mFileSize;
    /**
     * 业务方自定义字段。
     */
    private String mExtra;

    public ImAttachment(String id, ImAttachmentType type, String name, String accessKey, int fileSize, String extra) {
        mId = id;
        mType = type;
        mName = name;
        mAccessKey = accessKey;
        mFileSize = fileSize;
        mExtra = extra;
    }

    public String getAccessKey() {
        return mAccessKey;
    }

    public String getExtra() {
        return mExtra;
    }

    public int getFileSize() {
        return mFileSize;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ImAttachmentType getType() {
        return mType;
    }

    /**
     * Requires a non-empty id, name and access key and a type other than NONE. File size and extra
     * are not checked, so an attachment of size 0 with a null extra still passes.
     */
    public boolean isValid() {
        return mId != null && !mId.isEmpty()
            && mType != ImAttachmentType.NONE
            && mName != null && !mName.isEmpty()
            && mAccessKey != null && !mAccessKey.isEmpty();
    }

    /**
     * Prints every field, with string values in single quotes and null printed as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ImAttachment{");
        sb.append("mId='").append(mId).append('\'');
        sb.append(", mType=").append(mType);
        sb.append(", mName='").append(mName).append('\'');
        sb.append(", mAccessKey='").append(mAccessKey).append('\'');
        sb.append(", mFileSize=").append(mFileSize);
        sb.append(", mExtra='").append(mExtra).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
