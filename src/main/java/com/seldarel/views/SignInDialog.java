/*
 * Shows a sign-in dialog, and setSignIns must be called before show. setSignIns stores the list in
 * the arguments bundle. onCreateView inflates the layout, wires the confirm click and dismisses on
 * outside taps. onActivityCreated then sizes and dims the window, installs the cancel and dismiss
 * handling, and binds the stored list into the day cells. The click and dismiss listeners are kept
 * only in fields, not in the bundle.
 */
package com.seldarel.views;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.models.SignInBean;

import java.util.ArrayList;

/**
 * Dialog with one day cell per child of sign_panel, filled from a SignInBean list carried in the
 * arguments bundle. A tap on a day cell hands its SignInBean to the sign click listener; a tap on
 * the panel below the cells is the confirm (sign in) click.
 */
public class SignInDialog extends DialogFragment {

    /**
     * The simple class name serves as the fragment tag, and show uses it to spot an instance that
     * is already added.
     */
    private static final String tag = SignInDialog.class.getSimpleName();

    /**
     * Each child is expected to be a LinearLayout holding the day, number and unit TextViews, in
     * that order.
     */
    ViewGroup container;

    View panel;
    HandleSignClickListener onSignClickListener;
    SignDialogListener confirmListener;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_sign_in, container, false);
        this.container = (ViewGroup) v.findViewById(R.id.sign_panel);

        panel = v.findViewById(R.id.position);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
            }
        });
        // The touch x is moved into window coordinates by adding the root's window x, while y
        // stays local. A touch below the cells' bottom edge and left or right of the panel
        // dismisses the dialog. For example, with a panel spanning 100 to 500, a tap at x 50 below
        // the cells dismisses. Returning false lets the touch continue to the views.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] loc = new int[2];
                v.getLocationInWindow(loc);
                float x = event.getX() + loc[0];
                float y = event.getY();
                int bottom = SignInDialog.this.container.getBottom();
                Rect r = new Rect();
                panel.getGlobalVisibleRect(r);
                if (y > bottom && (x < r.left || x > r.right)) {
                    dismiss();
                }
                return false;
            }
        });
        return v;
    }

    public void setSignIns(ArrayList<SignInBean> data) {
        Bundle args = new Bundle();
        // onActivityCreated reads the list back under the same "data" key, so this must run before
        // the dialog is shown.
        args.putParcelableArrayList("data", data);
        setArguments(args);
    }

    private void bindData(ArrayList<SignInBean> data) {
        // A null list leaves every cell as inflated, with no click listener.
        if (data == null) {
            return;
        }
        // The loop runs over the cells, not the data. With 7 cells and 5 beans, cells 5 and 6 get
        // a transparent background and no listener, and beans past the last cell are ignored.
        final int len = container.getChildCount();
        for (int i = 0; i < len; i++) {
            LinearLayout layout = (LinearLayout) container.getChildAt(i);
            TextView tvDay = (TextView) layout.getChildAt(0);
            TextView tvNum = (TextView) layout.getChildAt(1);
            TextView tvUnit = (TextView) layout.getChildAt(2);
            if (i < data.size()) {
                // A final copy per cell, so each click listener reports its own bean.
                final SignInBean bean = data.get(i);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSignClickListener != null) {
                            onSignClickListener.onSignClick(bean);
                        }
                    }
                });
                // Signed days get the select background and black_deep text. Unsigned days get the
                // normal background and red text.
                layout.setBackgroundResource(bean.isSigned() ? R.drawable.shape_day_bk_select : R.drawable.shape_day_bk_normal);
                // For example, a bean with 3 days shows "DAY.3".
                tvDay.setText("DAY." + bean.getDays());
                tvNum.setText(String.valueOf(bean.getNumber()));
                tvUnit.setText(bean.getType());

                int color = bean.isSigned() ? getResources().getColor(R.color.black_deep) : getResources().getColor(R.color.red);
                tvDay.setTextColor(color);
                tvNum.setTextColor(color);
                tvUnit.setTextColor(color);

            } else {
                layout.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle comes before super.onCreate so the no-title style is in place when the dialog
        // is built. A theme of 0 leaves the theme choice to DialogFragment.
        setStyle(STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics metrix = getActivity().getResources().getDisplayMetrics();
        // Leaves a 24 dp margin on each side. For example, 1080 px at density 3.0 gives 1080 - 144
        // = 936.
        int width = metrix.widthPixels - (int) (24 * metrix.density * 2);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background, so only the inflated layout's own drawables show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);

        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        // The dismiss listener reaches the dialog only if it was set before this point.
        if (dismissListener != null) {
            getDialog().setOnDismissListener(dismissListener);
        }
        // Binding happens here, after onCreateView, so container and its cells already exist.
        bindData(getArguments().<SignInBean>getParcelableArrayList("data"));
    }

    public void show(final FragmentActivity ac) {
        final FragmentManager fm = ac.getSupportFragmentManager();
        // If a fragment with this tag is already in the manager, nothing happens, so repeated
        // calls never stack a second dialog.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        super.show(fm, tag);
    }

    public void setOnSignClickListener(HandleSignClickListener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
    }

    public void setOnConfirmListener(SignDialogListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface HandleSignClickListener {
        void onSignClick(SignInBean signInfo);
    }

    public interface SignDialogListener {
        void onConfirmClick();
    }

}
