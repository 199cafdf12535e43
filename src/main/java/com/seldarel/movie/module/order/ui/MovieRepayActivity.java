/*
 * Shows an unpaid order so that it can be paid again. The order arrives as the serialized
 * orderItem extra and fills the header texts. Its number and the stored token then go to
 * presenter.loadOrderDetail, whose reply reaches showOrderDetail, which fills price, extras and
 * seats and keeps the LockSeatBean. Pressing repay calls requestOrderAction, and its result in
 * showOperationResult opens MovieOrderActivity with that LockSeatBean. An OK or paid result from
 * there closes this screen with RESULT_OK.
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
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.module.order.OrderOperationPresenter;
import com.seldarel.movie.module.order.OrderOperationPresenterImpl;
import com.seldarel.movie.module.order.OrderOperationView;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.TitleBar;

import java.text.DecimalFormat;
import java.util.Vector;

import javax.inject.Inject;

public class MovieRepayActivity extends BaseMovieActivity implements OrderOperationView {
    // <editor-fold desc="view & field">
    @Inject
    OrderOperationPresenterImpl presenter;

    private TitleBar titleBar;
    private TextView orderText;
    private TextView statusText;
    private TextView timeText;
    private TextView filmNameText;
    private TextView cinemaNameText;
    private TextView sessionText;
    private TextView seatNumText;
    private TextView priceText;
    private TextView totalCountText;
    private Button repayButton;
    private TextView commodityText;
    // </editor-fold>

    // <editor-fold desc="lifecycles">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_order_repay_activity);
        // Injection must run before initData and initView, because the repay click listener and
        // the loadOrderDetail call both use presenter.
        buildComponent(this).injectMovieRepay(this);
        initData();
        initView();
    }

    @Override
    protected void initData() {
        titleBar = (TitleBar)this.findViewById(R.id.titleLayout);
        titleBar.setTitle(getString(R.string.m_repay));
        orderText = (TextView)findViewById(R.id.tvOrder);
        statusText = (TextView)findViewById(R.id.tvStatus);
        timeText = (TextView)findViewById(R.id.tvTime);
        filmNameText = (TextView)findViewById(R.id.tvFilmName);
        cinemaNameText = (TextView)findViewById(R.id.tvCinemaName);
        sessionText = (TextView)findViewById(R.id.tvSession);
        seatNumText = (TextView)findViewById(R.id.tvSeatNum);
        priceText = (TextView)findViewById(R.id.tvPrice);
        totalCountText = (TextView)findViewById(R.id.tvTotalCount);
        repayButton = (Button)findViewById(R.id.btnRepay);
        commodityText = (TextView)findViewById(R.id.tvCommidity);
        repayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so the latest stored value is sent; orderNo is
                // whatever initView or the last showOrderDetail set.
                String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
                presenter.requestOrderAction(token, orderNo);
            }
        });
    }
    @Override
    protected void initView() {
        // Without an orderItem extra, orderInfo stays null, the header keeps its layout texts and
        // orderNo is still null when loadOrderDetail is called below.
        if (null != getIntent().getSerializableExtra("orderItem")) {
            orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("orderItem");
        }
        if(null != orderInfo) {
            orderText.setText(String.format(getString(R.string.m_order_and_space),
                    orderInfo.order_no));
            statusText.setText(String.format(getString(R.string.m_status_and_space),
                    getString(R.string.m_no_payment)));
            timeText.setText(String.format(getString(R.string.m_order_time_and_space),
                    orderInfo.add_time));
            filmNameText.setText(String.format(getString(R.string.m_film_name_and_space),
                    orderInfo.film_name));
            cinemaNameText.setText(String.format(getString(R.string.m_film_cinema_and_space),
                    orderInfo.cinema_name));
            sessionText.setText(String.format(getString(R.string.m_film_session_and_space),
                    orderInfo.ShowDate));
            // Seats start blank and are filled once showOrderDetail has the ticket list.
            seatNumText.setText(String.format(getString(R.string.m_film_seat_and_space),
                    ""));
            // The total format takes two values: the paid amount and the ticket count.
            totalCountText.setText(String.format(getString(R.string.m_total_and_space),
                    orderInfo.pay_amount,
                    orderInfo.TicketCount));
            orderNo = orderInfo.order_no;
        }
        String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
        presenter.loadOrderDetail(token, orderNo);
    }

    /**
     * lockSeat holds the last detail reply and is forwarded to MovieOrderActivity; orderNo comes
     * first from the extra and is then overwritten by each detail reply.
     */
    private LockSeatBean lockSeat;
    private OrderInfoBean orderInfo;
    String orderNo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the MovieOrderActivity launch in showOperationResult. Its OK or paid
        // (1234) result is passed back to this screen's caller as OK, and this screen closes.
        if ((resultCode == RESULT_OK || resultCode == 1234) && requestCode == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }
    // </editor-fold>

    // <editor-fold desc="interfaces">
    @Override
    public void showOrderDetail(LockSeatBean bean) {
        lockSeat = bean;
        // The unit price is the first ticket's sale_price string, parsed, plus its numeric
        // sale_fee; for example "35.5" and 2.0 show 37.50. With no tickets, 0.00 is shown.
        float filmPrice = 0;
        if (bean.ticket_list != null && bean.ticket_list.size() > 0) {
            LockSeatBean.LockSeatTicketItem outInfo = bean.ticket_list.get(0);
            float salePrice = Float.parseFloat(outInfo.sale_price);
            float saleFee = outInfo.sale_fee;
            filmPrice = salePrice + saleFee;
        }

        priceText.setText(String.format(getString(R.string.m_price_and_space),
                new DecimalFormat("0.00").format(filmPrice)));

        orderNo = bean.order_no;
        float commodityPrice = 0;
        // An empty or null commodity_price leaves 0, which hides the line instead of showing 0.00.
        if (TextUtils.isEmpty(bean.commodity_price) == false) {
            commodityPrice = Float.parseFloat(bean.commodity_price);
        }

        if (commodityPrice == 0) {
            commodityText.setVisibility(View.GONE);
        } else {
            commodityText.setVisibility(View.VISIBLE);
            commodityText
                    .setText(String.format(getString(R.string.m_commidity_and_space), new DecimalFormat("0.00").format(commodityPrice)));
        }

        Vector<LockSeatBean.LockSeatTicketItem> list = bean.ticket_list;
        // Builds one line from the first ticket's hall name followed directly by every seat name
        // joined with commas: hall "H3" with seats "5-6" and "5-7" gives "H35-6,5-7". An empty
        // list keeps the blank text.
        if (list != null && list.size() > 0) {
            String seatStr = list.get(0).hall_name;
            for (int i = 0; i < list.size(); i++) {
                LockSeatBean.LockSeatTicketItem outInfo = list.get(i);
                if (i == 0) {
                    seatStr = seatStr + outInfo.seat_name;
                } else {
                    seatStr = seatStr + "," + outInfo.seat_name;
                }
            }
            seatNumText.setText(String.format(getString(R.string.m_film_seat_and_space), seatStr));
        }
    }

    @Override
    public void showOperationResult(BaseDataBean result) {
        // Request code 0 links the result to onActivityResult; the from extra marks the launch as
        // coming from this repay screen.
        Intent intent = new Intent(getActivityContext(), MovieOrderActivity.class);
        intent.putExtra("from", "OrderRePayActivity");
        intent.putExtra("lockSeat", lockSeat);
        this.startActivityForResult(intent, 0);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onMessage(int status, String message) {
        showToast(message);
    }

    /**
     * The presenter callback is not used here; results arrive through showOrderDetail and
     * showOperationResult.
     */
    @Override
    public void onData(OrderOperationPresenter presenter) {

    }
    // </editor-fold>
}
