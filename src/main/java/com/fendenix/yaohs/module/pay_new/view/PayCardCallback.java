package com.fendenix.yaohs.module.pay_new.view;

/**
 * Declares no members; nothing shown here implements or uses it.
 */
public interface PayCardCallback {
}
