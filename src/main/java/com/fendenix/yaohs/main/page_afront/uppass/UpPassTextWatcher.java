package com.fendenix.yaohs.main.page_afront.uppass;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Checks both password fields of the popup on every change: the first error shows while the new
 * password is shorter than 6, the second while the two differ; confirm is enabled only when both
 * pass.
 */
public final class UpPassTextWatcher implements TextWatcher {
    public final UpPassPop pop;

    public UpPassTextWatcher(UpPassPop pop) {
        this.pop = pop;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newPass = pop.newPassEdit.getText().toString().trim();
        String confirmPass = pop.confirmPassEdit.getText().toString().trim();
        // Length is counted after trimming, so spaces at either end never count towards the 6.
        boolean firstOk = newPass.length() >= 6;
        // Two empty fields count as equal; firstOk alone then keeps confirm off.
        boolean secondOk = confirmPass.equals(newPass);
        // An empty field shows no error, though confirm stays disabled.
        pop.firstErrorText.setVisibility(firstOk || newPass.isEmpty() ? View.GONE : View.VISIBLE);
        pop.secondErrorText.setVisibility(secondOk || confirmPass.isEmpty() ? View.GONE : View.VISIBLE);
        pop.confirmButton.setEnabled(firstOk && secondOk);
    }
}
