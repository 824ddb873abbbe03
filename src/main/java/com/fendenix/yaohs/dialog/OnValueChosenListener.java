/*
 * Callback interface with one method that receives a double value.
 */
package com.fendenix.yaohs.dialog;

public interface OnValueChosenListener {

    void onValueChosen(double value);
}
