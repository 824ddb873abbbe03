/*
 * Parses the text typed into a field as a double and stores it in a shared CartZhepBean. Mode 0
 * writes zpEdtNum, and any other mode writes zpEdtPrice. Only afterTextChanged does work; the
 * other callbacks and the private helpers are empty.
 */
package app.cart;

import android.text.Editable;
import android.text.TextWatcher;

import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;

/**
 *  用于价格和赠品的输入事件
 */

public final class CartZhepWatcher implements TextWatcher {

    /**
     * mode is fixed at construction, so each field needs its own watcher instance.
     */
    public final int mode;//0代表数量，其他代表价格
    public final CartZhepBean bean;

    public CartZhepWatcher(CartZhepBean bean,int mode){
        this.mode = mode;
        this.bean = bean;
    }

    private void onEditReset(int start, int before, int count, CharSequence text) {
        return;
    }

    private void afterEdit(int start, int before, int count, CharSequence text) {
        return;
    }

    private void duringEdit(int start, int before, int count, CharSequence text) {
        return;
    }

    private void beforeEdit(int start, int before, int count, CharSequence text) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty or unparsable text is caught and stored as 0. For example, "2.5" in mode 1 sets
        // zpEdtPrice to 2.5, while "" sets it to 0.
        switch (this.mode) {
            case 0:
                try {
                    bean.zpEdtNum = Double.parseDouble(s.toString());
                }catch (Exception e){
                    bean.zpEdtNum = 0;
                }
                break;
            default:
                try {
                    bean.zpEdtPrice = Double.parseDouble(s.toString());
                }catch (Exception e){
                    bean.zpEdtPrice = 0;
                }
                break;
        }

    }
}
