/*
 * Keeps the credit form's amount flag and both of its buttons in step with the amount field. After
 * every edit it records in the shared activity whether the text is non-empty. It then recomputes
 * the submit and get-code buttons from all the filled flags that the sibling watchers write.
 */
package com.seldarel.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CreditAmountWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    CreditAmountWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // s is the whole current text, taken untrimmed, so a single space already counts as filled
        // here.
        if (s.length() > 0){
            activity.amountFilled = true;
        }else {
            activity.amountFilled = false;
        }

        // Enabled and selected are always set together, so the button's look never disagrees with
        // whether it can be tapped.
        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled && activity.codeFilled){
            activity.applyCommit.setEnabled(true);
            activity.applyCommit.setSelected(true);
        }else {
            activity.applyCommit.setEnabled(false);
            activity.applyCommit.setSelected(false);
        }

        // The get-code rule leaves out codeFilled, so this button turns on once the other four
        // fields have text.
        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled){
            activity.creditGetCode.setEnabled(true);
            activity.creditGetCode.setSelected(true);
        }else {
            activity.creditGetCode.setEnabled(false);
            activity.creditGetCode.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
