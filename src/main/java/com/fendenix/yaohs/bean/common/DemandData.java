/*
 * Holds one DemandData row as public fields with accessors, plus a nested ProposalVo for message
 * rows. Both classes implement Serializable, so a DemandData carrying a proposalVo can go through
 * Java serialization. Without that, a non-serializable ProposalVo would make the write throw
 * NotSerializableException. Times are raw strings and price is a double, and no method checks or
 * converts a value.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.min_bean.ImageItem;

import java.io.Serializable;
import java.util.List;

public class DemandData implements Serializable {
    public String createTime;
    public String expirationTime;
    public int id;
    public String leaveMessage;
    public String manufacturer;
    public String name;
    /**
     * ImageItem must also be serializable for a non-empty picture list to pass through Java
     * serialization with its DemandData.
     */
    public List<ImageItem> picture;
    public double price;
    /**
     * An int rather than a boolean, so any value can be stored; no method here compares it to
     * anything.
     */
    public int read;
    public int quantity;
    public String specification;
    public String updateTime;
    public int userId;
    public String reply;
    /** Status of a proposal message: 0 awaits an offer. */
    public int status;
    /** The proposal a message row shows (proposalMessage answers). */
    public ProposalVo proposalVo;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getId() {
        return id;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReply() {
        return reply;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getRead() {
        return read;
    }

    /**
     * status and proposalVo have getters but no setters, so code that fills them assigns the
     * public fields directly.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns null when no proposal was attached, so callers reading its fields must check first.
     */
    public ProposalVo getProposalVo() {
        return proposalVo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(List<ImageItem> picture) {
        this.picture = picture;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /** The proposal of a message row: who made it, its name and its pictures. */
    public static class ProposalVo implements Serializable {
        public String userPortrait;
        public String userName;
        public String proposalName;
        /**
         * Holds plain strings, unlike picture, which holds ImageItem; ProposalVo has getters only,
         * so it is filled through its public fields.
         */
        public List<String> picUrl;

        public String getUserPortrait() {
            return userPortrait;
        }

        public String getUserName() {
            return userName;
        }

        public String getProposalName() {
            return proposalName;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }
    }
}
