/*
 * Binds each OrderInfoBean to a list row: title, cinema, show time, formatted amount and ticket
 * count, a status label with a hint line, and a cover image. Status codes 1 or 9, 0, 2, 7 and 10
 * each choose their own label and hint. Any other code sets neither, so those views keep whatever
 * they held. Glide loads the cover with a placeholder.
 */
package com.seldarel.movie.module.order;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.util.StringUtils;

/**
 * 订单列表adapter
 */
public class OrderListAdapter extends BaseMovieAdapter<OrderInfoBean> {

  public OrderListAdapter(int itemLayoutId) {
    super(itemLayoutId);
  }

  @Override
  protected void bindItem(BaseViewHolder helper, int position) {
    // data comes from the base adapter, and position must index into it.
    OrderInfoBean item = data.get(position);
    // 标题
    helper.setText(R.id.tvTitle, item.film_name);
    // 影院名
    helper.setText(R.id.tvCinema, item.cinema_name);
    // 放映时间
    helper.setText(R.id.tvTime, item.ShowDate);
    // 金额及数量
    helper.setText(R.id.tvPrice, String.format(helper.getContext().getString(R.string.count_and_total),
            item.pay_amount, item.TicketCount));
    // 订单状态
    if (item.status == 1 || item.status == 9) {  // 已支付
      // Codes 1 and 9 both count as paid.
      helper.setText(R.id.tvStatus, "(已付款)");
      // 验证码及取票码
      String[] validations = item.validation_code.split(",");
      // The hint is set only when the string splits into exactly two parts. For example, "123,456"
      // yields verification code 123 and pickup code 456. The yellow color below is applied either
      // way.
      if (validations.length == 2) {
        helper.setText(R.id.tvIntroduce, "验证码：" + validations[0] + " 取票码：" + validations[1]);
      }
      helper.setTextColor(R.id.tvIntroduce, helper.getContext().getResources()
              .getColor(R.color.m_yellow));
    } else if (item.status == 0) {  // 未支付
      showRepayState(helper);
    } else if (item.status == 2) {  // 已取消
      // A cancelled order still offers repayment while StringUtils.isRecent accepts its add_time;
      // otherwise it is shown as cancelled and expired.
      if (StringUtils.isRecent(item.add_time)) {  // 最近下单的仍提示重新付款
        showRepayState(helper);
      } else {
        helper.setText(R.id.tvStatus, "(已取消)");
        showExpiredState(helper);
      }
    } else if (item.status == 7) {  // 已支付未出票
      // Code 7 sets the hint text but no hint color.
      helper.setText(R.id.tvStatus, "(已付款)");
      helper.setText(R.id.tvIntroduce, "购票失败，请联系客服");
    } else if (item.status == 10) {  // 10:超时未支付
      helper.setText(R.id.tvStatus, "(未付款)");
      showExpiredState(helper);
    }
    // 封面
    ImageView imageView = (ImageView) helper.findView(R.id.ivHeadImage);
    // The placeholder shows until the image at item.litpic loads into the cover view.
    Glide.with(helper.getContext())
            .load(item.litpic)
            .placeholder(R.drawable.default_placeholder_img)
            .into(imageView);
  }

  /**
   * Shared by code 0 and recent code-2 orders; it sets the unpaid label, the repay hint and the
   * yellow color.
   */
  private void showRepayState(BaseViewHolder helper) {
    helper.setText(R.id.tvStatus, "(未付款)");
    helper.setText(R.id.tvIntroduce, "重新付款");
    helper.setTextColor(R.id.tvIntroduce, helper.getContext().getResources()
            .getColor(R.color.m_yellow));
  }

  /**
   * Sets only the hint and the gray color; each caller sets the status label first.
   */
  private void showExpiredState(BaseViewHolder helper) {
    helper.setText(R.id.tvIntroduce, "已过期");
    helper.setTextColor(R.id.tvIntroduce, helper.getContext().getResources()
            .getColor(R.color.m_gray));
  }

}
