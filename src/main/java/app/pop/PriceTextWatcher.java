package app.pop;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


import com.fendenix.yaohs.tools.CommonUtils;

import math.DecimalMath;

/**
 * Debounces edits: each change cancels the pending task, and a non-blank one reschedules it 500 ms later
 * carrying the latest text.
 */
public final class PriceTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable s) {
        // Any edit cancels the pending reformat; blank text schedules nothing, so clearing the
        // field does not bring the old value back.
        handler.removeCallbacks(task);
        if (s.toString().trim().length() > 0) {
            String value = s.toString();
            task.text = value;
            handler.postDelayed(task,500);
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    /**
     * 将价格向上取整为步长的整数倍
     */
    /*===================================================== 方法类 =====================================================*/
    public static String formatPrice(double price, double step) {
        // A zero step would divide by zero, so the price is returned as is.
        if (step == 0) {
            return String.valueOf(price);
        }
        String results = "0";
        try {
            // Divide, round up, multiply. For example, price 7 with step 5 gives 7/5=1.4, ceil 2,
            // result 10.
            double roundPrice = Math.ceil(DecimalMath.divide(price, step, 1));
            double result = DecimalMath.multiply(roundPrice, step);
            results = String.valueOf(result);
        } catch (IllegalAccessException e) {
        }
        // If the division throws, "0" is returned.
        return CommonUtils.trimTrailingZeros(results);
    }

    /*===================================================== 功能类 =====================================================*/

    public final void applyText(String data) {
            // Unparsable text falls back to 1 before rounding to the step.
            double value = 1;
            try {
                value = Double.parseDouble(data);
            } catch (Exception ignored){

            }
            String text = PriceTextWatcher.formatPrice(value, step);
            // The listener is detached while setting text, otherwise this change would schedule
            // another reformat.
            input.removeTextChangedListener(this);
            input.setText(CommonUtils.trimTrailingZeros(text));
            // The selection uses the length of the text that was actually set, so it cannot exceed
            // it.
            input.setSelection(input.getText().length());
            input.addTextChangedListener(this);

    }

    /*===================================================== 数据类 =====================================================*/
    public double step;
    public Handler handler;
    public PriceFormatTask task;
    public EditText input;
}
