/*
 * Binds one FilmCouponBean into a coupon row and routes its taps. Before any bind, the constructor
 * captures the layout's status text, title colors and background. bind restores them when a
 * recycled row that last showed a valid coupon now shows an ineffective one. bind picks its look
 * from the isEff and type fields and reads the adapter's selectedValues for the button state.
 * onClick sends row taps and button taps to separate OnCouponClickListener methods.
 */
package com.seldarel.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.models.FilmCouponBean;

public class CouponHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CouponAdapter2 adapter;

    RelativeLayout root;
    TextView titleView;
    TextView numberView;
    TextView unitView;
    TextView descView;
    TextView expiryView;
    TextView useButton;
    ImageView stampView;
    ImageView unavailableIcon;
    TextView statusView;

    private OnCouponClickListener listener;

    /**
     * Snapshot of the layout defaults, needed because bind overwrites these for valid coupons and
     * recycled views keep the last values set.
     */
    private final CharSequence defaultStatus;
    private final ColorStateList defaultTitleColors;
    private final Drawable defaultBackground;

    public CouponHolder(CouponAdapter2 adapter, View view, OnCouponClickListener listener) {
        super(view);
        this.adapter = adapter;
        root = (RelativeLayout) view.findViewById(R.id.root);
        titleView = (TextView) view.findViewById(R.id.title);
        numberView = (TextView) view.findViewById(R.id.number);
        unitView = (TextView) view.findViewById(R.id.unit);
        descView = (TextView) view.findViewById(R.id.desc);
        expiryView = (TextView) view.findViewById(R.id.expiry);
        useButton = (TextView) view.findViewById(R.id.use_button);
        stampView = (ImageView) view.findViewById(R.id.top_stamp);
        unavailableIcon = (ImageView) view.findViewById(R.id.bottom_stamp);
        statusView = (TextView) view.findViewById(R.id.status);
        defaultStatus = statusView.getText();
        defaultTitleColors = titleView.getTextColors();
        defaultBackground = root.getBackground();

        root.setOnClickListener(this);
        useButton.setOnClickListener(this);

        this.listener = listener;
    }

    /**
     * position is used as the string key into adapter.selectedValues, so it must match the key the
     * caller wrote; position 3 reads key "3".
     */
    public void bind(FilmCouponBean bean, int position) {

        String type = bean.getType();
        // Only the exact string "1" counts as effective; null or any other value takes the default
        // branch below.
        if ("1".equals(bean.getIsEff())) {
            // Type "1" gets the orange2 title and card1 background; every other type, null
            // included, gets dark_slate_grey and card2.
            if ("1".equals(type)) {
                statusView.setText("在线选片使用");
                // contextRef.get() is dereferenced directly, so the context must still be
                // reachable whenever rows are bound.
                titleView.setTextColor(adapter.contextRef.get().getResources().getColor(R.color.orange2));
                // setBackground only exists from JELLY_BEAN on, so older versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    root.setBackgroundDrawable(adapter.contextRef.get().getResources().getDrawable(R.mipmap.card1));
                } else {
                    root.setBackground(adapter.contextRef.get().getResources().getDrawable(R.mipmap.card1));
                }
            } else {
                statusView.setText("凭短信SN码到店使用");
                titleView.setTextColor(adapter.contextRef.get().getResources().getColor(R.color.dark_slate_grey));
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    root.setBackgroundDrawable(adapter.contextRef.get().getResources().getDrawable(R.mipmap.card2));
                } else {
                    root.setBackground(adapter.contextRef.get().getResources().getDrawable(R.mipmap.card2));
                }
            }
            useButton.setVisibility(View.VISIBLE);
            unavailableIcon.setVisibility(View.GONE);
            String value = this.adapter.selectedValues.get("" + position);
            if (!TextUtils.isEmpty(value)) {
                // Example: a stored value "30" shows "30s", and the button is then marked selected
                // and no longer clickable.
                useButton.setText(value + "s");
                useButton.setClickable(false);
                useButton.setSelected(true);
            } else {
                useButton.setText("使用");
                useButton.setClickable(true);
                useButton.setSelected(false);
            }
            // The bean travels with the button so onClick can pass it on without reaching into the
            // adapter's list.
            useButton.setTag(bean);
        } else {
            statusView.setText(defaultStatus);
            titleView.setTextColor(defaultTitleColors);
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                root.setBackgroundDrawable(defaultBackground);
            } else {
                root.setBackground(defaultBackground);
            }
            // The hidden button cannot be tapped, and the unavailable icon takes its place.
            useButton.setVisibility(View.GONE);
            unavailableIcon.setVisibility(View.VISIBLE);
        }

        // These fields are set on both paths, so every bind overwrites whatever the recycled view
        // showed.
        titleView.setText(bean.getName());
        numberView.setText(bean.getNumber() + "");
        unitView.setText(bean.getUnit());
        descView.setText(bean.getDesc());
        expiryView.setText("有效期至" + bean.getExpDate());
    }

    @Override
    public void onClick(View v) {
        // The root and the button share this holder as listener, so the view id tells the two taps
        // apart.
        switch (v.getId()) {
            case R.id.root:
                if (listener != null) {
                    listener.onItemClick(v, this.getPosition());
                }
                break;
            case R.id.use_button:
                if (listener != null) {
                    // The button path passes the bean tagged in bind and the layout position; the
                    // row path passes getPosition instead.
                    listener.onButtonClick(useButton, (FilmCouponBean) useButton.getTag(), this.getLayoutPosition());
                }
                break;
        }
    }
}
