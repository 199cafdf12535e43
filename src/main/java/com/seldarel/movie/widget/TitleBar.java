/*
 * A title bar built from XML attributes, with a centred title and optional left and right items.
 * Each side item is a TextView when text is given, with any icon as a left compound drawable, or
 * an ImageButton when only an icon is given. The bar is at least 48 dp tall with 14 dp side
 * padding. Side clicks all come to onClick, which calls that side's listener. A left click with no
 * listener finishes the host activity, or pops its fragment back stack when back_type is 1.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.movie.R;

/**
 * 一个标题栏
 * 由一个或多个view组成;支持自定义左、中、右的样式
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Used when the left_icon attribute is absent, so by default the left side shows a back
     * button.
     */
    private static final int defaultLeftIcon = R.drawable.ic_back;
    /**
     * Applied only when no background was given through XML or a style.
     */
    private static final int defaultBackgroundColor = R.color.m_yellow;

    private CharSequence titleText;
    private int titleColor;
    /**
     * titleSize and subTitleSize are pixel sizes, taken from the attributes or from 20 sp and 15
     * sp defaults.
     */
    private int titleSize;
    private int subTitleColor;
    private int subTitleSize;
    private CharSequence leftText;
    private int leftIconRes;
    /**
     * 0 means no icon on that side.
     */
    private int rightIconRes;
    private CharSequence rightText;

    private TextView titleView;
    private TextView leftView;
    private TextView rightView;
    private ImageButton leftButton;
    private ImageButton rightButton;
    ///内部统一处理click的监听器，会根据当前视图判断调用哪个监听器
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;

    private int barHeight;
    private int sidePadding;

    /**
     * 返回方式 0，表示作为Activity的返回Compat.finish   1，标识用FragmetManager的pop
     * 如果使用自定义的返回，请设置setLeftViewListener（）
     */
    private int backType = 0;
    /**
     * 0 means the default limit of 8 characters; it only affects a right text view built after it
     * is set.
     */
    private int rightTitleMaxLength;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Checked before the attributes are read, so a background given in XML is kept.
        if (getBackground() == null) {
            setBackgroundResource(defaultBackgroundColor);
        }

        // The attributes must be read before the setup methods, which build the child views from
        // these fields.
        readAttributes(context, attrs);

        //get height 48 dip
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        //get padding 14 dip
        sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setMinimumHeight(barHeight);

        // Children are added left, title, right; a FrameLayout draws later children on top, so
        // side items overlap the title if they meet.
        setupLeftView();
        setupTitleView();
        setupRightView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleText = arr.getText(R.styleable.TitleBar_title_text);
        titleColor = arr.getColor(R.styleable.TitleBar_title_color, 0xffffffff);
        titleSize = arr.getDimensionPixelSize(R.styleable.TitleBar_title_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        subTitleColor = arr.getColor(R.styleable.TitleBar_sub_title_color, 0xffffffff);
        subTitleSize = arr.getDimensionPixelSize(R.styleable.TitleBar_sub_title_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        leftIconRes = arr.getResourceId(R.styleable.TitleBar_left_icon, defaultLeftIcon);
        rightIconRes = arr.getResourceId(R.styleable.TitleBar_right_icon, 0);
        leftText = arr.getText(R.styleable.TitleBar_left_text);
        rightText = arr.getText(R.styleable.TitleBar_right_text);
        // 1 pops the fragment back stack on a default left click; any other value finishes the
        // activity.
        backType = arr.getInt(R.styleable.TitleBar_back_type, 0);
        arr.recycle();
    }

    private void setupLeftView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        //如果设置了头字 强制使用TextView
        if (!TextUtils.isEmpty(leftText)) {
            // Text takes priority: any left text makes the left item a TextView.
            leftView = createSideTextView();
            leftView.setText(leftText);
            leftView.setOnClickListener(this);
            leftView.setPadding(sidePadding, 0, 0, 0);
            addView(leftView, params);
        }

        // 如果设置了头字 并且 有图标资源  就用setCompoundDrawablesWithIntrinsicBounds
        if (leftIconRes != 0 && !TextUtils.isEmpty(leftText)) {
            // Reached only when text was set, so leftView exists here; the icon is drawn to the
            // left of the text.
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, 0, 0);
        }
        // 如果单独有图标沿用 imagebutton 或者 说如果设置了左图标但是没有text 用默认的
        else if (leftIconRes != 0) {
            // The icon-only button is as wide as the bar height and full height, giving a 48 dp
            // square.
            FrameLayout.LayoutParams leftButtonParams = new FrameLayout.LayoutParams(barHeight, ViewGroup.LayoutParams.MATCH_PARENT);
            leftButtonParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            leftButton = new ImageButton(getContext());
            leftButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            leftButton.setBackgroundColor(Color.TRANSPARENT);
            leftButton.setImageResource(leftIconRes);
            leftButton.setOnClickListener(this);
            addView(leftButton, leftButtonParams);
        }
    }

    private void setupRightView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        //如果设置了头字 强制使用TextView
        if (!TextUtils.isEmpty(rightText)) {
            rightView = createSideTextView();
            rightView.setLayoutParams(params);
            rightView.setClickable(true);
            rightView.setOnClickListener(this);
            rightView.setPadding(0, 0, sidePadding, 0);
            rightView.setGravity(Gravity.CENTER);
            // Right text is cut to 8 characters unless setRightTitleLength gave another limit
            // before this ran.
            int len = rightTitleMaxLength == 0 ? 8 : rightTitleMaxLength;
            // The filter is set before the text so the initial text is truncated too; later
            // setText calls pass through it as well.
            rightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
            rightView.setText(rightText);
            addView(rightView);
        }

        // 如果设置了头字 并且 有图标资源  就用setCompoundDrawablesWithIntrinsicBounds
        if (rightIconRes != 0 && !TextUtils.isEmpty(rightText)) {
            rightView.setCompoundDrawablesWithIntrinsicBounds(rightIconRes, 0, 0, 0);
        }
        // 如果单独有图标沿用 imagebutton 或者 说如果设置了右图标但是没有text 用默认的
        else if (rightIconRes != 0) {
            // −1 is MATCH_PARENT, so the button spans the bar's height.
            FrameLayout.LayoutParams rightButtonParams = new FrameLayout.LayoutParams(barHeight, -1);
            rightButtonParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            rightButton = new ImageButton(getContext());
            rightButton.setOnClickListener(this);
            rightButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            rightButton.setBackgroundColor(Color.TRANSPARENT);
            rightButton.setImageResource(rightIconRes);
            addView(rightButton, rightButtonParams);
        }
    }

    private TextView createSideTextView() {
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        // The sizes are already pixels, so the PX unit avoids scaling them a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
        view.setTextColor(subTitleColor);
        return view;
    }


    private void setupTitleView() {
        titleView = new TextView(getContext());
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTextColor(titleColor);
        // The title is cut to 12 characters, and because the filter stays on the view, setTitle
        // text is cut as well.
        titleView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        titleView.setText(titleText);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(titleView, params);
    }

    /**
     * 设置标题 同children.setText()方法
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 标题
     *
     * @param resourceTitleName 字串资源id
     */
    public void setTitle(int resourceTitleName) {
        titleView.setText(getResources().getString(resourceTitleName));
    }

    public void setLeftTitle(String title) {
        // Does nothing when the left side was built as an icon-only button.
        if (leftView != null) {
            leftView.setText(title);
        }
    }

    public void setRightTitle(String title) {
        if (rightView != null) {
            rightView.setText(title);
        } else {
            // With no right text view yet, the right side is built again here: a text view, or,
            // for an empty title, the icon button alone. The old button goes first.
            removeView(rightButton);
            // rightText must be updated first because setupRightView builds the new view from it.
            rightText = title;
            setupRightView();
        }
    }

    public void setRightTitleLength(int rightTitleLength) {
        this.rightTitleMaxLength = rightTitleLength;
    }

    public void setLeftIcon(int resources) {
        if (leftButton != null) {
            // Only affects the icon-only button, and replaces the image set in setup.
            leftButton.setImageResource(resources);
        }
    }

    public void setRightIcon(int resources) {
        // Ignored unless the right side is an icon-only button.
        if (rightButton != null) {
            rightButton.setImageResource(resources);
        }
    }

    //===========================点击 事件===============================================
    public void setLeftViewListener(OnClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightViewListener(OnClickListener listener) {
        rightClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // setupLeftView creates at most one of leftView and leftButton, so this test covers
        // whichever left item exists.
        if (view == leftView || view == leftButton) {
            if ((leftClickListener) != null) {
                leftClickListener.onClick(view);
            } else {
                try {
                    // The activity comes from the parent view's context; if it isn't a
                    // FragmentActivity, the ClassCastException is caught and printed and the click
                    // does nothing.
                    FragmentActivity activity = (FragmentActivity) ((View) getParent()).getContext();
                    if (backType == 1) {
                        activity.getSupportFragmentManager().popBackStack();
                    } else {
                        activity.finish();
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        } else if (view == rightView || view == rightButton) {
            if (rightClickListener != null) {
                // A right click with no listener set is ignored.
                rightClickListener.onClick(view);
            }
        }
    }
}
