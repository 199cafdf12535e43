/*
 * Callback from InstallmentAdapter with the tapped row and the position it was bound at.
 */
package com.seldarel.adapter;

import android.view.View;

public interface OnInstallmentSelectedListener {
    public void onInstallmentSelected(View itemView, int position);
}
