/*
 * Groups four authentication values (nonce, timestamp, role and token) in public mutable fields
 * with getters.
 */
package com.aliyun.im.interaction;

public final class ImAuth
{
    public String nonce = "";
    public long timestamp = 0L;
    public String role = "";
    public String token = "";

    /**
     * Leaves every string empty and the timestamp 0; the other constructor stores its values as
     * given, null included.
     */
    public ImAuth()
    {
    }

    public ImAuth(String nonce, long timestamp, String role, String token)
    {
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.role = role;
        this.token = token;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    /**
     * Produces ImAuth{nonce=...,timestamp=...,role=...,token=...} with the values in declaration
     * order and no quoting.
     */
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder("ImAuth{");
        builder.append("nonce=");
        builder.append(this.nonce);
        builder.append(",timestamp=");
        builder.append(this.timestamp);
        builder.append(",role=");
        builder.append(this.role);
        builder.append(",token=");
        builder.append(this.token);
        builder.append("}");
        return builder.toString();
    }
}
