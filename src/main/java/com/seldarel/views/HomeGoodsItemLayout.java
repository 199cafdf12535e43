/*
 * Product tile that inflates its own layout into itself and fills it from a GoodsBean: image,
 * name, current price and, when there is one, a struck-through original price.
 */
package com.seldarel.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.text.DecimalFormat;

public class HomeGoodsItemLayout extends LinearLayout {
    private ImageView picture;
    private TextView name;
    private TextView price;
    private TextView originalPrice;

    public HomeGoodsItemLayout(Context context) {
        super(context);
        initViews();
    }

    public HomeGoodsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeGoodsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.layout_view_home_goods_item, this);
        picture = (ImageView) findViewById(R.id.iv_goods);
        name = (TextView) findViewById(R.id.tv_name);
        price = (TextView) findViewById(R.id.tv_price);
        originalPrice = (TextView) findViewById(R.id.tv_original_price);
    }

    public void setData(GoodsBean bean) {
        DecimalFormat df = new DecimalFormat("0.00");
        ImageLoader.loadImage(getContext(), bean.getGoodPicUrl(), picture);
        name.setText(bean.getGoodName());

        // An empty or null price string shows 0.00; a string that is not a number throws
        // NumberFormatException. Example: "12.5" formats to "12.50" and is then passed into the
        // rmb_string template.
        double goodPrice = !TextUtils.isEmpty(bean.getGoodPrice()) ? Double.parseDouble(bean.getGoodPrice()) : 0;
        price.setText(String.format(getContext().getString(R.string.rmb_string), String.valueOf(df.format(goodPrice))));
        // The original price is hidden when it is missing or parses to zero; INVISIBLE rather than
        // GONE keeps the space it takes in the layout.
        if(TextUtils.isEmpty(bean.getOriginalPrice()) || Float.parseFloat(bean.getOriginalPrice()) == 0) {
            originalPrice.setVisibility(INVISIBLE);
        } else {
            double originalPriceNumber = !TextUtils.isEmpty(bean.getOriginalPrice()) ? Double.parseDouble(bean.getOriginalPrice()) : 0;
            originalPrice.setVisibility(VISIBLE);
            originalPrice.setText(String.format(getContext().getString(R.string.rmb_string), String.valueOf(df.format(originalPriceNumber))));
            // The paint flags are set to strike-through, drawing a line through the shown original
            // price.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
