/*
 * Updates the activity's idNumberFilled flag from the ID-number field, then recomputes the submit
 * and get-code buttons. Both buttons read every filled flag written by the sibling watchers.
 */
package com.seldarel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public
class CreditIdNumberWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    /**
     * Holds the trimmed text from the latest edit; it is overwritten on every call and read only
     * inside onTextChanged.
     */
    private String idNumber;

    public CreditIdNumberWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the activity's creditIdNumber view instead of s, so the result follows that view
        // rather than whatever field this watcher is attached to. Trimming means a field holding
        // only "  " leaves the flag false.
        idNumber = activity.creditIdNumber.getText().toString().trim();

        if (idNumber.length() > 0){
            activity.idNumberFilled = true;
        }else {
            activity.idNumberFilled = false;
        }

        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled && activity.codeFilled){
            activity.applyCommit.setEnabled(true);
            activity.applyCommit.setSelected(true);
        }else {
            activity.applyCommit.setEnabled(false);
            activity.applyCommit.setSelected(false);
        }

        // Unlike submit, get-code ignores codeFilled, so it can be enabled before any code has
        // been typed.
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
