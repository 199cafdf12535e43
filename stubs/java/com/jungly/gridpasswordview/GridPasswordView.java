// Stand-in for com.jungly.gridpasswordview.GridPasswordView (GridPasswordView 0.x, not served by a
// registry here): a plain numeric password field holding up to 6 digits.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

public class GridPasswordView extends EditText {
    /**
     * This stub fixes the length at 6, while the library reads it from its gpvPasswordLength
     * attribute, which defaults to 6.
     */
    private static final int LENGTH = 6;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setSingleLine(true);
    }

    /** The digits entered so far. */
    public String getPassWord() {
        return getText().toString();
    }

    /** Clears the password. */
    public void a() {
        setText("");
    }
}
