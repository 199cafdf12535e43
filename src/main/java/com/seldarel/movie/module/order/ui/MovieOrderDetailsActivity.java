/*
 * Shows one movie order, fetched by the "order_no" intent extra. initView asks the presenter for
 * the order using the stored token, and the presenter answers through showOrderDetail or
 * onMessage. showOrderDetail fills the film, cinema, time, count and coupon rows from the order
 * and its first ticket. Depending on that ticket's status, it shows two validation codes, an
 * "issuing" placeholder, or a status message. It then lists the seats through showSeats.
 */
package com.seldarel.movie.module.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.module.order.OrderDetailPresenter;
import com.seldarel.movie.module.order.OrderDetailPresenterImpl;
import com.seldarel.movie.module.order.OrderDetailView;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.TitleBar;

import java.util.Vector;

import javax.inject.Inject;

public class MovieOrderDetailsActivity extends BaseMovieActivity implements OrderDetailView {
    @Inject
    OrderDetailPresenterImpl presenter;

    private TitleBar titleBar;

    private TextView filmName;

    private TextView orderNoText;

    private TextView cinemaName;

    private TextView showTimeText;

    private TextView countText;

    private TextView seatText;

    private TextView validationCode1Text;

    private TextView validationCode2Text;

    private View validationRow1;

    private View validationRow2;

    private TextView statusText;

    private Button backButton;

    private TextView commodityText;

    private View commodityLayout;

    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_order_details_activity);

        // Injection comes before initView, because initView uses the presenter immediately.
        buildComponent(this).injectMovieOrderDetails(this);
        initData();
        initView();
    }


    @Override
    protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle("订单详情");
        filmName = (TextView) findViewById(R.id.tvFilmName);
        showTimeText = (TextView) findViewById(R.id.tvTime);
        seatText = (TextView) findViewById(R.id.tvSeat);
        cinemaName = (TextView) findViewById(R.id.tvCinema);
        countText = (TextView) findViewById(R.id.tvCount);
        orderNoText = (TextView) findViewById(R.id.tvOrder);
        validationCode1Text = (TextView) findViewById(R.id.tvValidationCode1);
        validationCode2Text = (TextView) findViewById(R.id.tvValidationCode2);
        validationRow1 = findViewById(R.id.trValidationCode1);
        validationRow2 = findViewById(R.id.trValidationCode2);
        statusText = (TextView) findViewById(R.id.tvStatus);
        commodityText = (TextView) findViewById(R.id.commidity);
        commodityLayout = findViewById(R.id.commidity_layout);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // Without an order number no request is made and every view keeps its layout text.
        if (orderNo != null) {
            String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
            presenter.loadOrderDetail(token, orderNo);
        }
    }


    @Override
    public void showOrderDetail(LockSeatBean orderEx) {
        if (orderEx.ticket_list != null && !orderEx.ticket_list.isEmpty()) {
            // Only the first ticket supplies the film, cinema and show time. An empty list leaves
            // the views as laid out.
            LockSeatBean.LockSeatTicketItem item = orderEx.ticket_list.elementAt(0);
            // Shown as the date and time joined by " / ".
            showTimeText.setText(item.show_date + " / " + item.show_time);
            if (item != null) {
                filmName.setText(item.film_name);
                orderNoText.setText(orderEx.order_no);
                cinemaName.setText(item.cinema_name);
                // The m_count_and_total format receives the total amount first and the ticket
                // count second.
                countText.setText(String.format(getString(R.string.m_count_and_total), orderEx.total_amount, orderEx.TicketCount));
                // The commodity row is shown only when the order carries a coupon string.
                if (TextUtils.isEmpty(orderEx.commodity_coupon)) {
                    commodityLayout.setVisibility(View.GONE);
                } else {
                    commodityLayout.setVisibility(View.VISIBLE);
                    commodityText.setText(orderEx.commodity_coupon);
                }
                if (item.status == 9 || item.status == 1) {
                    // tickets still being issued may have no validation code yet
                    String codes[] = orderEx.validation_code != null ? orderEx.validation_code.split(",") : null;
                    // The codes are shown only when the string splits into exactly two parts.
                    // "A1,B2" fills both rows, while "A1" or "A1,B2,C3" shows the issuing text and
                    // hides the back button until a later call brings two codes.
                    if (codes != null && codes.length == 2) {
                        if (backButton.getVisibility() == View.GONE) {
                            backButton.setVisibility(View.VISIBLE);
                        }
                        validationCode1Text.setText(codes[0]);
                        validationCode2Text.setText(codes[1]);
                    } else {
                        backButton.setVisibility(View.GONE);
                        validationCode1Text.setText("出票中...");
                        validationCode2Text.setText("出票中...");

                    }

                } else {
                    // For any other status both code rows are hidden. Status 2, 7 or 10 sets its
                    // own message, and any other value leaves statusText unchanged.
                    validationRow1.setVisibility(View.GONE);
                    validationRow2.setVisibility(View.GONE);

                    if (item.status == 2)
                        statusText.setText("已取消");
                    else if (item.status == 7)
                        statusText.setText("已付款，购票处理失败,请联系客服");
                    else if (item.status == 10)
                        statusText.setText("订单已过期");
                }
            }
            // Runs only when the ticket list is non-empty, because it sits inside the outer check.
            showSeats(orderEx);
        }
    }

    /**
     * Writes the hall name followed directly by the comma-separated seat names, with no separator
     * after the hall. For example, hall "H1" with seats "5-7" and "5-8" gives "H15-7,5-8".
     */
    private void showSeats(LockSeatBean orderEx) {
        Vector<LockSeatBean.LockSeatTicketItem> tickets = orderEx.ticket_list;
        if (tickets != null && tickets.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(orderEx.ticket_list.elementAt(0).hall_name);
            for (int i = 0; i < tickets.size(); i++) {
                LockSeatBean.LockSeatTicketItem item = tickets.get(i);
                if (i == 0)
                    sb.append(item.seat_name);
                else
                    sb.append("," + item.seat_name);
            }
            seatText.setText(sb.toString());
        }
    }


    /**
     * 显示进度
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onData(OrderDetailPresenter e) {

    }

    @Override
    public void onMessage(int status, String msg) {
        showToast(msg);
    }


}
