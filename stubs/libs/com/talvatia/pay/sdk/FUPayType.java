// Stand-in for the FUPay (talvatia) pay SDK: the pay channels the app starts.
package com.talvatia.pay.sdk;

public enum FUPayType {
    WX_MINI_PROGRAM, ALIPAYJL
}
