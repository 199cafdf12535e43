/*
 * Vertical list of showing rows for one date group. setData keeps all groups and shows the first,
 * and selectGroup swaps to another group. Row views and their view holders are cached by position
 * and reused. Each row's id is its position, so onClick can map a tap back to its showing. After
 * each fill, the listener from setOnShowActivityInfo receives the activity found in the group.
 */
package com.seldarel.movie.module.ticket;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldarel.movie.R;
import com.seldarel.movie.model.ShowingItemBean;
import com.seldarel.movie.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SessionView extends LinearLayout  implements View.OnClickListener {

    private final Typeface digitTypeface;
    private LayoutInflater inflater;
    private int minHeight;
    /**
     * Time period of the row bound last, so the time-of-day icon only shows where the period
     * changes.
     */
    private int lastTimePeriod;
    private ShowingItemCallback itemClickListener;
    private SeatSelectListener activityInfoListener;
    private List<ShowingItemBean> currentSessions;
    private List<List<ShowingItemBean>> sessionGroups;
    /**
     * Running time of the first session in the current group, used for sessions with no duration.
     * It is reset on each setItems.
     */
    private long baseDuration;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Row views by position, kept across groups so switching dates reuses the same views.
     */
    private SparseArray<View> itemViewCache = new SparseArray();

    public SessionView(Context context) {
        this(context, null);
    }

    public SessionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(context);

        digitTypeface = Typeface.createFromAsset(context.getAssets(), "M_DS-DIGIT.TTF");

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen height minus 2 * 50 dp and 23 dp. At density 2 on a 1920 px screen this is 1920 -
        // 200 - 46 = 1674 px.
        minHeight = (int) (dm.heightPixels
                - 50 * dm.density * 2
                - 23 * dm.density);
        setMinimumHeight(minHeight);
    }

    public void setData(List<List<ShowingItemBean>> data) {
        // Null or empty data is ignored, and the current rows stay.
        if (data != null  && data.size() > 0) {
            sessionGroups = data;
            setItems(data.get(0));
        }
    }

    private void setItems(List<ShowingItemBean> items) {
        currentSessions = items;
        baseDuration = 0;
        String activityId = "";
        String activityTitle = "";
        String successInfo = "";

        // Rows are detached and re-added in order. A group shorter than the last leaves its extra
        // cached views unattached.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View view = itemViewCache.get(i);
            if (view == null) {
                view = inflater.inflate(R.layout.movie_session_item, this, false);
                itemViewCache.put(i, view);
            }
            // The id is the row's position in currentSessions, which onClick reads back.
            view.setId(i);
            view.setOnClickListener(this);

            ShowingViewHolder holder;
            if (view.getTag() == null) {
                holder = new ShowingViewHolder(view, digitTypeface);
                view.setTag(holder);
            } else {
                holder = (ShowingViewHolder) view.getTag();
            }
            addView(view);

            ShowingItemBean item = items.get(i);
            bindItem(i, holder, item);

            // 记录活动
            if (item.activity != null
                    && "1".equals(item.activity.status)) {
                activityId = item.activity.activity_id;
                activityTitle = item.activity.activity_name + "：";
                successInfo = item.activity.success_info;
            }

        }
        if (activityInfoListener != null) {
            activityInfoListener.onSeatsSubmitted(activityId, activityTitle, successInfo);
        }

    }

    /** 显示第 index 组场次 */
    public void selectGroup(int index) {
        // An index at or past the group count is ignored.
        if (sessionGroups != null
                && sessionGroups.size() > 0
                && index < sessionGroups.size()) {
            setItems(sessionGroups.get(index));
        }
    }

    private void bindItem(int index, ShowingViewHolder holder, ShowingItemBean item) {
        holder.time.setText(item.time_str);
        holder.overTime.setText(formatTime(item) + "散场");

        StringBuffer typeBuffer = new StringBuffer();
        if (item.is_imax == 1) {
            typeBuffer.append("IMAX");
        }

        if (item.is_digital == 1) {
            typeBuffer.append("数字");
        }

        typeBuffer.append(item.dimensional);

        holder.format.setText(item.language + "/" + typeBuffer.toString());
        holder.hall.setText(item.hall_name);
        holder.price.setText(StringUtils.formatPrice(item.sale_price));

        // An active activity replaces the sale price with the activity price and shows the
        // discount marker.
        if (item.activity != null
                && "1".equals(item.activity.status)) {
            holder.price.setText(StringUtils.formatPrice(item.activity.price));
            holder.discount.setVisibility(VISIBLE);

        } else {
            holder.discount.setVisibility(GONE);
        }

        holder.originalPrice.setText(item.standard_price);
        // setFlags replaces all paint flags, so anti-aliasing is switched back on afterwards.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPrice.getPaint().setAntiAlias(true);

        int time_period = item.getTime_period();
        // The first row always shows its icon, and later rows only when the period differs from
        // the row above. Periods 1, 2 and 3 pick ic_morning, ic_noon and ic_night. Any other value
        // keeps whatever image the reused view already had.
        if (index == 0 || time_period != lastTimePeriod) {
            holder.dayStatus.setVisibility(View.VISIBLE);
            if (time_period == 1) {
                holder.dayStatus.setImageResource(R.drawable.ic_morning);
            } else if (time_period == 2) {
                holder.dayStatus.setImageResource(R.drawable.ic_noon);
            } else if (time_period == 3) {
                holder.dayStatus.setImageResource(R.drawable.ic_night);
            }
        } else {
            holder.dayStatus.setVisibility(View.INVISIBLE);
        }

        lastTimePeriod = time_period;
    }

    public void setOnItemClickListener(ShowingItemCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            int index = v.getId();
            // Only ids inside the current group are reported.
            if (currentSessions != null && index < currentSessions.size()) {
                itemClickListener.onShowingSelected(index, currentSessions.get(index));
            }
        }
    }

    /**
     * Computes the end time as (duration * 60 + show_date) * 1000 milliseconds, formatted as HH:mm
     * in the default time zone. With duration 120 the end is 7,200 seconds after show_date. A
     * session with duration 0 takes baseDuration and keeps it, because the bean is changed in
     * place. A group whose first duration is 0 takes its base from the next non-zero one.
     */
    public String formatTime(ShowingItemBean session) {
        if (baseDuration == 0) {
            baseDuration = session.duration;
        }
        if (session.duration == 0) {
            session.duration = baseDuration;
        }

        long overTime = (session.duration * 60 + session.show_date) * 1000;
        return timeFormat.format(new Date(overTime));
    }

    public void setOnShowActivityInfo(SeatSelectListener listener) {
        activityInfoListener = listener;
    }
}
