// Stand-in for the iflytek speech SDK: told once a speech component has started; 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
