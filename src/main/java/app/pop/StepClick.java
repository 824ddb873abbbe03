/*
 * Handles the two step buttons of XInputNumPop, using maxValue as the step: mode 0 adds one step
 * to the typed quantity, any other mode subtracts one step but never goes below one step, and both
 * move the cursor to the end of the new text.
 */
package app.pop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fendenix.yaohs.main.page_home.zone_all.pop.XInputNumPop;
import com.fendenix.yaohs.tools.CommonUtils;

public final class StepClick implements View.OnClickListener {
    public StepClick(XInputNumPop owner,
                     int mode) {
        this.mode = mode;
        this.pop = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                String input = pop.numberInput.getText().toString();
                // Empty input starts at one step, so the field becomes maxValue formatted.
                if (TextUtils.isEmpty(input)) {
                    String formatted = CommonUtils.formatDouble(pop.maxValue);
                    pop.numberInput.setText(formatted);
                } else {
                    // Text that does not parse counts as 0 here, so pressing plus on it yields
                    // just one step.
                    double entered = 0;
                    try {
                        entered = Double.parseDouble(input);
                    } catch (Exception ignored) {
                    }
                    // The sum is turned into a String and parsed back before formatDouble, e.g. 10
                    // plus a step of 5 gives 15.0.
                    String result = entered + pop.maxValue + "";
                    String formatted = CommonUtils.formatDouble(Double.parseDouble(result));
                    pop.numberInput.setText(formatted);
                }
                EditText input1 = pop.numberInput;
                // Setting the text moves the cursor, so it is put back at the end for further
                // typing.
                input1.setSelection(input1.getText().length());
                break;
            }
            default: {
                String content = pop.numberInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // Unlike the plus branch, this empty case writes maxValue by plain String
                    // concatenation, without formatDouble.
                    pop.numberInput.setText(pop.maxValue + "");
                } else {
                    // Text that does not parse counts as 1 here, not 0 as in the plus branch.
                    double remaining = 1;
                    try {
                        remaining = Double.parseDouble(content);
                    } catch (Exception e) {
                    }
                    // Clamps at one step: with a step of 5, 8 gives 5 because 3 is below 5, while
                    // 12 gives 7.
                    if (remaining - pop.maxValue < pop.maxValue) {
                        pop.numberInput.setText(CommonUtils.formatDouble(pop.maxValue));
                    } else {
                        String result = remaining - pop.maxValue + "";
                        String formatted = CommonUtils.formatDouble(Double.parseDouble(result));
                        pop.numberInput.setText(formatted);
                    }
                }
                EditText input1 = pop.numberInput;
                input1.setSelection(input1.getText().length());
                break;
            }
        }
    }

    /**
     * 0 selects the increase branch; every other value takes the decrease branch.
     */
    public final int mode;
    public final XInputNumPop pop;
}
