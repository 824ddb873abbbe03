/*
 * Watches Android connectivity broadcasts and tells a weakly held marker when the device gains or
 * loses a network: event 3 on connect, 2 on disconnect. register must run before any event can
 * reach the marker. unregister detaches the receiver and resets state so a later register starts
 * clean. Only changes are reported, found by comparing each broadcast with the last seen state in
 * connected.
 */
package com.aliyun.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.lang.ref.WeakReference;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Guards the registration fields; notifyListener also calls the marker while holding it.
     */
    private final Object lock = new Object();
    private boolean connected = false;
    private boolean registered = false;
    private ConnectivityManager connectivityManager;
    /**
     * Weak references keep the receiver from holding the marker or context alive; once they are
     * collected, notification and unregistering are skipped.
     */
    private WeakReference<AliVCIMMarker> markerRef;
    private WeakReference<Context> contextRef;

    public void unregister() {
        synchronized (lock) {
            if (!registered) {
                return;
            }
            Context context = contextRef.get();
            if (context != null) {
                context.unregisterReceiver(this);
            }
            registered = false;
            // Resetting to false makes the first connected broadcast after the next register
            // report event 3 again.
            connected = false;
            markerRef = null;
        }
    }

    private void notifyListener(int event) {
        synchronized (lock) {
            if (!registered) {
                return;
            }
            if (markerRef == null) {
                return;
            }
            AliVCIMMarker marker = markerRef.get();
            if (marker == null)
                return;
            marker.notifyAppEvent(event);
        }
    }

    /**
     * Worked case: connected is false and a broadcast shows an active connected network, so
     * connected becomes true and event 3 is sent. A repeat broadcast with the same state sends
     * nothing, and a later one with no active network sends event 2.
     */
    private void checkNetworkState(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager == null) {
            Log.e("ImSDK", "network changed, connectivityManager is null");
            return;
        }
        boolean networkConnected = false;
        NetworkInfo networkInfo = null;
        // A failure to query is treated the same as having no active network.
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            // ignore
        }
        if (networkInfo != null) {
            networkConnected = networkInfo.isConnected();
            Log.i("ImSDK", "networkConnected: " + networkConnected + ", current network: " + networkInfo);
        } else {
            Log.e("ImSDK", "no network connection found");
        }

        if (connected != networkConnected) {
            connected = networkConnected;
            if (networkConnected) {
                notifyListener(3);
            } else {
                notifyListener(2);
            }
        }
    }


    public void register(Context context, AliVCIMMarker marker) {
        if (context == null || marker == null) {
            return;
        }
        synchronized (lock) {
            if (registered) {
                return;
            }
            // The same application context is stored and used for registration, so unregister
            // removes the receiver from the context it was added to.
            contextRef = new WeakReference<>(context.getApplicationContext());
            markerRef = new WeakReference<>(marker);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.getApplicationContext().registerReceiver(this, intentFilter);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.e("ImSDK", "receive broadcast intent == null");
            return;
        }
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            checkNetworkState(context);
        }
    }
}
