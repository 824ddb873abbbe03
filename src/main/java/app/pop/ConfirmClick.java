/*
 * Confirms the quantity typed into XInputNumPop: the text is parsed, rounded up to a multiple of
 * the pop's maxValue by formatPrice, passed as a String to the pop's listener with code 100, and
 * the pop is hidden.
 */
package app.pop;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_home.zone_all.pop.XInputNumPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

public final class ConfirmClick extends NoDoubleClickListener{
    public ConfirmClick(XInputNumPop owner) {
        super();
        this.pop = owner;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        String str = pop.numberInput.getText().toString();
        // Empty text and text Double.parseDouble rejects show the same prompt and leave the pop
        // open.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show("请输入购买数量");
        } else {
            double total;
            try {
                total = Double.parseDouble(str);
            } catch (Exception e) {
                ToastUtils.show("请输入购买数量");
                return;
            }
            // formatPrice rounds up to a multiple of maxValue, e.g. 7 with maxValue 5 gives 10; a
            // maxValue of 0 returns the number unchanged.
            pop.getListener().onCallback(100,pop.textWatcher.formatPrice(total, pop.maxValue));
            pop.hide();
        }
    }

    public final XInputNumPop pop;
}
