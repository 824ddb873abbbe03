/*
 * Mirrors one live room record as private fields, each with a getter and setter and no logic of
 * its own. Every value is exactly what was last set or deserialized. Times stay strings while ids
 * and counters stay ints, so any parsing, formatting or comparison happens in callers.
 */
package com.fendenix.yaohs.bean.live_bean;

public class RoomBean {

    /**
     * Like every int field here, it reads 0 until something sets it.
     */
    private int channel;
    private String coverUrl;
    private String desc;
    /**
     * Start, end and preview times are separate strings with no ordering check between them.
     */
    private String endTime;
    /**
     * Each stream address is its own field; setting one never changes the others.
     */
    private String flvUrl;
    private String hlsUrl;
    /**
     * The numeric id and the string roomNumber are independent; nothing here keeps them in step.
     */
    private int id;
    /**
     * An unset value is 0, which reads as not started.
     */
    private int liveStatus;//0：未开始播出，1：播出中，2：已暂停，3：已完成，4：回放
    private String name;
    /**
     * Counted apart from popularity and simuPopularity; nothing in this class ties the three
     * together.
     */
    private int peekConcurrentUsers;
    private int popularity;
    private String previewTime;
    private String roomNumber;
    private String rtmpUrl;
    /**
     * The id and name are separate fields, so updating one leaves the other as it was.
     */
    private int salesmanId;
    private String salesmanName;
    private String shareUrl;
    /**
     * Independent of popularity; no code here derives one from the other.
     */
    private int simuPopularity;
    private String startTime;
    private int type;
    private String udpUrl;

    public int getChannel() {
        return channel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw code; mapping it to a label is left to callers, and values beyond 4 pass
     * through unchanged.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public String getName() {
        return name;
    }

    public int getPeekConcurrentUsers() {
        return peekConcurrentUsers;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getPreviewTime() {
        return previewTime;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSimuPopularity() {
        return simuPopularity;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getUdpUrl() {
        return udpUrl;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accepts any int; nothing here enforces the 0 to 4 range.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeekConcurrentUsers(int peekConcurrentUsers) {
        this.peekConcurrentUsers = peekConcurrentUsers;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPreviewTime(String previewTime) {
        this.previewTime = previewTime;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSimuPopularity(int simuPopularity) {
        this.simuPopularity = simuPopularity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUdpUrl(String udpUrl) {
        this.udpUrl = udpUrl;
    }
}
