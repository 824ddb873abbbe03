// Stand-in for the Alipay security SDK's RPC settings (its obfuscated name, as the app names it):
// a(gateway) sets the gateway address.
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
