/*
 * Binds each cinema record to a list row. A row shows the cinema's name, its address and a
 * discount block. The discount block is visible only when the record is flagged favourable and
 * carries a non-empty price. The activity supplies the row layout, and the inherited data list
 * supplies the records.
 */
package com.seldarel.movie.module.cinema;

import android.text.TextUtils;
import android.view.View;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;
import com.seldarel.movie.model.CinemaBean;

class CinemaAdapter extends BaseMovieAdapter<CinemaBean> {

    final CinemaListActivity activity;

    public CinemaAdapter(CinemaListActivity activity, int layoutRes) {

        super(layoutRes);
        this.activity = activity;
    }

    @Override protected void bindItem(BaseViewHolder holder, int position) {

        // A negative position binds nothing, so the row keeps whatever it showed before.
        if (position >= 0) {

            CinemaBean cinemaBean = data.get(position);

            //影院名
            holder.setText(R.id.tvCinemaName, cinemaBean.getTitle());

            //地址
            holder.setText(R.id.tvAddress, cinemaBean.getAddress());

            //优惠
            View discountLayout = holder.findView(R.id.discount_layout);
            // The price text is written even when the block is hidden just below.
            holder.setText(R.id.tvMoney,cinemaBean.getFavourprice());
            // Both conditions must hold. A record with favourable equal to 1 but an empty price
            // still hides the block.
            if (cinemaBean.getFavourable()==1&&!TextUtils.isEmpty(cinemaBean.getFavourprice())) {
                discountLayout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.setVisibility(View.GONE);
            }
        }
    }
}
