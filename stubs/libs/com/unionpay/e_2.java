// Stand-in for the UnionPay pay SDK (com.unionpay): the SDK's internal pay-result callback, under
// the name the app calls. There is no UnionPay channel here: every payment stays unpaid.
package com.unionpay;

public class e_2 {
}
