// Stand-in for the UnionPay pay SDK (com.unionpay): the SDK's internal holder that hands a pay
// result string to its callback (called members only, under the names the app calls). There is
// no UnionPay channel here, so no payment is ever made: every payment stays unpaid and this
// holder has no result to pass on.
package com.unionpay;

public class h_2 {
    /** Hands the result to the callback; the stand-in starts no payment, so nothing is passed on. */
    public void a(String result, e_2 callback) {
    }
}
