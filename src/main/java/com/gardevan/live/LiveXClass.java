/*
 * Provides a lazily created shared instance through getInstance, plus a createLive entry point
 * that takes a Context.
 */
package com.gardevan.live;

import android.content.Context;

public class LiveXClass {
    private static LiveXClass instance;

    public LiveXClass() {
    }

    public static LiveXClass getInstance(){
        if (instance == null){
            instance = new LiveXClass();
        }
        return instance;
    }

    /** 创建直播 */
    public void createLive(Context context){

    }
}
