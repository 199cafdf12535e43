/*
 * Tracks whether the verification-code field has text and recomputes only the submit button from
 * the activity's five shared flags. The get-code button is not touched here, because its rule in
 * the other watchers does not use codeFilled.
 */
package com.seldarel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public
class CreditCodeWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    public CreditCodeWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is measured untrimmed, so whitespace alone sets codeFilled.
        if (s.length() > 0){
            activity.codeFilled = true;
        }else {
            activity.codeFilled = false;
        }

        // One false flag among the five clears both the enabled and the selected state of submit.
        if (activity.nameFilled && activity.idNumberFilled && activity.phoneFilled && activity.amountFilled && activity.codeFilled){
            activity.applyCommit.setEnabled(true);
            activity.applyCommit.setSelected(true);
        }else {
            activity.applyCommit.setEnabled(false);
            activity.applyCommit.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
