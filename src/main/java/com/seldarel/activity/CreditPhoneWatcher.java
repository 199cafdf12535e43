/*
 * Maintains phoneFilled for the credit form. After each change it enables or disables the submit
 * and get-code buttons from the activity's shared filled flags.
 */
package com.seldarel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public
class CreditPhoneWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    public CreditPhoneWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the untrimmed length of the full new text: "1" or " " sets the flag, and only an
        // empty field clears it.
        if (s.length() > 0){
            activity.phoneFilled = true;
        }else {
            activity.phoneFilled = false;
        }

        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled && activity.codeFilled){
            activity.applyCommit.setEnabled(true);
            activity.applyCommit.setSelected(true);
        }else {
            activity.applyCommit.setEnabled(false);
            activity.applyCommit.setSelected(false);
        }

        // Get-code needs name, ID number, phone and amount but not the code, so emptying the phone
        // field turns off both buttons at once.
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
