/*
 * Single-method callback; implementers react when onDismiss is called.
 */
package app.dorvodex.click;

public interface DismissCallback {

    void onDismiss();
}
