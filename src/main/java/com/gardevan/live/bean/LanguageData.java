package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Mute notice: status true mutes user.uid.
 */
public class LanguageData implements Serializable {
    public boolean status;
    public User user;

    public static class User implements Serializable {
        public int uid;
    }
}
