package com.gardevan.live;

import android.content.Context;

import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.tools.OnIMListener;

import java.util.List;

public class IMXClass {
    /**
     * Not synchronized; calls from more than one thread at the same time may create separate
     * instances.
     */
    private static IMXClass instance;
    public OnIMListener.OnIMStateListener stateListener;
    private Context context;

    public static IMXClass getInstance(){
        if(instance == null){
            instance = new IMXClass();
        }
        return instance;
    }

    /**
     * 传入 监听
     * @param l
     */
    public void OnIMStateListener(OnIMListener.OnIMStateListener l) {
        this.stateListener = l;
    }

    public OnIMListener.OnIMStateListener getListener() {

        // When nothing is registered, a new no-op listener is returned on every call, so callers
        // never have to check for null.
        if (stateListener == null){
            return new OnIMListener.OnIMStateListener() {
                @Override
                public void onIMCallback(int state, Object... data) {}
            };
        }
        return stateListener;
    }

    public boolean isListener(){
        if(stateListener == null){
            return false;
        }else{
            return true;
        }
    }

    /** 创建 im */
    public void createIM(Context context, int type){

    }

    /** 获取是否配置成功 */
    public boolean isConFig(){
        // Always returns false here.
        return false;
    }

    /** 获取群员信息*/
    public void getGroupMenbear(String appECache, List<String> data){
    }

    /** 发送群聊天 */
    public void sendGroupMsg(String type, IMMsgBean data){
        // The IM service hands a sent group message back to the sender as state 1 (own message).
        getListener().onIMCallback(1, data);
    }

    /**
     * 发送群聊天
     * @param type 聊天类型
     * @param data 聊天内容
     */
    public void sendGroupMsg(String type, String data){
    }

    /**
     * 获取 聊天信息
     */
    private void getIMMsg(){
    }

    /** ----- 功能列表 ------ */

    /** check 是否处理 */
    public void IMOrLoagin(int code){
    }

    /** 加入房间 */
    public void addIMJoinRoom(String list){
    }

    /**
     * 登陆 im
     * @param im 类型
     * @param token 标识
     */
    public void addIMLogin(String im, String token){
    }

    /**
     * 释放清除
     */
    public void IMClear(){
    }
}
