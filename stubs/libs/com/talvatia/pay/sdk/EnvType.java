// Stand-in for the FUPay (talvatia) pay SDK: which pay environment is used.
package com.talvatia.pay.sdk;

public enum EnvType {
    PRO
}
