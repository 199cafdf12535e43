/*
 * Looks up the views of one showing row once by id, so a list row can be rebound without searching
 * again. Only the time text gets the supplied typeface.
 */
package com.seldarel.movie.module.ticket;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.movie.R;

class ShowingViewHolder{
    public ImageView dayStatus;
    public TextView time;
    public TextView overTime;
    public TextView format;
    public TextView hall;
    public TextView price;
    public TextView originalPrice;
    public View discount;

    public ShowingViewHolder(View itemView, Typeface typeface) {
        dayStatus = findView(itemView,R.id.ivDayStatus);
        time = findView(itemView, R.id.tvTime);
        time.setTypeface(typeface);
        overTime = findView(itemView, R.id.tvOverTime);
        format = findView(itemView, R.id.tvFormat);
        hall = findView(itemView,R.id.tvHall);
        price = findView(itemView,R.id.tvPrice);
        originalPrice = findView(itemView,R.id.tvOriginalPrice);
        discount = findView(itemView,R.id.ivDiscount);
    }

    /**
     * The cast is unchecked and takes whatever view type the assignment expects. A wrong type
     * fails only at runtime with a ClassCastException, and an id missing from the layout gives
     * null.
     */
    public <T extends View> T findView(View v, int id){
        return (T) v.findViewById(id);
    }
}
