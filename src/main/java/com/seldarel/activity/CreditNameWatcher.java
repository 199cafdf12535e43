/*
 * Sets nameFilled from the activity's name field after each edit, then re-evaluates the submit and
 * get-code buttons from the shared flags.
 */
package com.seldarel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public
class CreditNameWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    public CreditNameWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed before measuring, so " ab " counts as filled but a field of only
        // spaces does not. Like the ID watcher, it reads creditName rather than s.
        if (activity.creditName.getText().toString().trim().length() > 0){
            activity.nameFilled = true;
        }else {
            activity.nameFilled = false;
        }

        // All five flags must be true to enable and select submit, including codeFilled, which is
        // set by the code watcher.
        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled && activity.codeFilled){
            activity.applyCommit.setEnabled(true);
            activity.applyCommit.setSelected(true);
        }else {
            activity.applyCommit.setEnabled(false);
            activity.applyCommit.setSelected(false);
        }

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
