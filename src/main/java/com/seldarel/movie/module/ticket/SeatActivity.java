/*
 * Seat picking screen for one showing. initData reads the film name and showing from the intent,
 * fills the header and wires the submit button. initView then asks the injected presenter for the
 * seat plan, which comes back through showSeatPlan. The user's picks live in selectedSeats, keyed
 * by a row-major index. Submitting locks them through the presenter, after a login screen if no
 * token is stored. A successful lock opens the order screen, and onActivityResult decides what
 * happens when the login or order screen returns.
 */
package com.seldarel.movie.module.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.model.SeatBean;
import com.seldarel.movie.model.SeatBean.SeatItem;
import com.seldarel.movie.model.ShowingItemBean;
import com.seldarel.movie.module.order.ui.MovieOrderActivity;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.TitleBar;
import com.seldarel.movie.widget.seat.SeatClickListener;
import com.seldarel.movie.widget.seat.SeatInfoCloseListener;
import com.seldarel.movie.widget.seat.SeatInfoLayout;
import com.seldarel.movie.widget.seat.SeatLayout;
import com.seldarel.movie.widget.seat.SeatNumLayout;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

public class SeatActivity extends BaseMovieActivity implements TicketView {
    private TitleBar titleBar;
    private String filmName;
    private ShowingItemBean showingItem;
    private String seqNo;

    private TextView filmNameView;
    private TextView filmTypeView;
    private TextView sessionDetailView;
    private Button submitButton;

    SeatLayout seatLayout;
    private SeatNumLayout seatNumLayout;
    SeatInfoLayout seatInfoLayout;
    /**
     * All seats of the plan, keyed by (row - 1) * maxColumn + col - 1. The map is rebuilt on every
     * showSeatPlan.
     */
    private HashMap<Integer, SeatItem> seatMap;
    private int maxRow;
    int maxColumn;
    private boolean startFromRight;

    /**
     * Uses the same row-major key as seatMap, so a second tap on a seat finds its entry and
     * removes it.
     */
    HashMap<Integer, SeatItem> selectedSeats = new HashMap<>();
    /**
     * A new pick is refused once selectedSeats holds this many seats.
     */
    int maxSelectCount = 5;

    /**
     * Reset on every lock result and only set when the server returns a positive order id.
     */
    private int orderId;
    private String orderNo;
    @Inject
    TicketPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to run before initView, because its seat plan request uses presenter.
        // initData must run before initView because it sets seqNo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seat_activity);
        buildComponent(this).injectSeat(this);
        initData();
        initView();
    }

    @Override
    protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle("选择座位");

        filmNameView = (TextView) findViewById(R.id.tvFilmName);
        filmTypeView = (TextView) findViewById(R.id.tvFilmType);
        sessionDetailView = (TextView) findViewById(R.id.tvSessionDetail);

        seatLayout = (SeatLayout) findViewById(R.id.seatLayout);
        seatNumLayout = (SeatNumLayout) findViewById(R.id.searnumlayout);
        seatInfoLayout = (SeatInfoLayout) findViewById(R.id.seatinfoLayout);

        submitButton = (Button) findViewById(R.id.submit);

        filmName = getIntent().getStringExtra("filmName");
        // Without this extra, seqNo stays null and no seat plan is requested.
        showingItem = (ShowingItemBean) getIntent().getSerializableExtra("seatItem");

        filmNameView.setText(filmName);

        if (showingItem != null) {
            seqNo = showingItem.seq_no;

            // The type text joins the IMAX and digital markers and the dimensional value, with no
            // separator between them.
            StringBuffer typeBuffer = new StringBuffer();
            if (showingItem.is_imax == 1) {
                typeBuffer.append("IMAX");
            }

            if (showingItem.is_digital == 1) {
                typeBuffer.append("数字");
            }

            typeBuffer.append(showingItem.dimensional);
            filmTypeView.setText(typeBuffer.toString());

            String baseInfo = SharedPrefs.getInstance(getActivityContext()).getString("cinema_name", "")
                    + " " + showingItem.date_str
                    + "  " + showingItem.time_str
                    + "  " + showingItem.hall_name;
            sessionDetailView.setText(baseInfo);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasSingleSeatGap shows its own toast, so a true result just ends the click.
                if (!hasSingleSeatGap()) {
                    String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
                    if (TextUtils.isEmpty(token)) {

                        try {
                            // The login screen is looked up by class name at runtime. If it is
                            // absent, the exception is only printed and nothing else happens.
                            // Request code 100 makes onActivityResult resubmit after a successful
                            // login.
                            Intent i = new Intent(getActivityContext(), Class.forName("com.seldarel.activity.NormalLoginAcitvity"));
                            i.putExtra("from", 3);
                            startActivityForResult(i, 100);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 锁座
                        submitSeats();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // 加载座位
        if (seqNo != null) {
            presenter.loadSeatPlan(seqNo);
        }
    }

    @Override
    public void onData(TicketPresenter ticketPresenter) {

    }

    @Override
    public void onMessage(int code, String message) {
        showToast(message);
    }

    /**
     * Reads the token at call time, so a token stored by the login screen just before is picked
     * up.
     */
    final void submitSeats() {
        String seatId = getSeatIds();

        //ヾ(≧O≦)〃嗷~求Token
        String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
        // 锁座
        presenter.lockSeats(token, seqNo, seatId);
    }

    /**
     * Joins the ids of the picked seats with commas, in the HashMap's iteration order. Ids 7 and 8
     * give "7,8" or "8,7", and an empty selection gives an empty string.
     */
    private String getSeatIds() {
        Collection<SeatItem> seats = selectedSeats.values();
        String seatId = "";
        int i = 0;
        for (SeatItem seatItem : seats) {
            // Only the last seat gets no trailing comma.
            if (i < seats.size() - 1) {
                seatId += seatItem.id + ",";
            } else {
                seatId += seatItem.id;
            }
            i++;
        }

        return seatId;
    }

    @Override
    public void showSeatPlan(SeatBean seatData) {
        maxColumn = seatData.detail.max_col;
        maxRow = seatData.detail.max_row;
        seatMap = new HashMap<>(maxColumn * maxRow);

        // Expects a non-empty seat plan, since get(0) on an empty list throws. A numeric column
        // name above 1 on the first seat sets startFromRight. A non-numeric name is ignored and
        // leaves the flag unchanged.
        SeatItem seatitem = seatData.seatplan.get(0);
        if (seatitem != null && !TextUtils.isEmpty(seatitem.col_name)) {
            int col;
            try {
                col = Integer.parseInt(seatitem.col_name);
                if (col > 1) {
                    startFromRight = true;
                }
            } catch (Exception e1) {
            }
        }

        for (SeatItem seatItem : seatData.seatplan) {
            // Row and column are 1-based. With maxColumn 10, row 3 column 4 lands at (3 - 1) * 10
            // + 4 - 1 = 23.
            int index = (seatItem.row - 1) * maxColumn + seatItem.col - 1;
            seatMap.put(index, seatItem);
        }

        setupSeatLayout();
    }

    @Override
    public void showLockResult(LockSeatBean lockInfo) {
        // Cleared first so a failed or empty lock result never reuses an earlier order id.
        orderId = 0;

        if (lockInfo != null
                && lockInfo.order_id > 0) {
            orderId = lockInfo.order_id;
            orderNo = lockInfo.order_no;
        }

        if (orderId > 0) {
            showToast("请在15分钟内付款");
            Intent intent = new Intent(getActivityContext(), MovieOrderActivity.class);
            intent.putExtra("from", "CinemaSeatSelectActivity");
            intent.putExtra("lockSeat", lockInfo);
            // Request code 101 lets onActivityResult close this screen with RESULT_OK once the
            // order screen reports success.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void setupSeatLayout() {

        // The sizes, direction and seat map are all set before rebuildSeats and rebuildNumbers run
        // at the end of this method.
        seatLayout.setMaxRow(maxRow);
        seatLayout.setMaxColumn(maxColumn);
        seatLayout.setIfStartFromRight(startFromRight);
        seatLayout.setSeatItemsMap(seatMap);
        seatNumLayout.setSeatLayout(seatLayout);
        seatNumLayout.setNum(maxRow);
        seatNumLayout.setOrder(false);

        // Closing an entry in the info panel deselects that seat in the seat layout, the panel and
        // selectedSeats.
        seatInfoLayout.setOnCloseListener(new SeatInfoCloseListener() {
            @Override
            public void onCloseSeatInfo(SeatItem seatItem) {
                seatLayout.updateSeatState((seatItem.row - 1) * maxColumn + seatItem.col, 1);   //更新座位状态
                seatInfoLayout.removeSeatInfo(seatItem);    //更新版面
                selectedSeats.remove((seatItem.row - 1) * maxColumn + seatItem.col - 1);
            }
        });

        seatLayout.setOnSeatClicklistener(new SeatClickListener() {
            @Override
            public void onSeatClick(View seat) {
                // The seat view's tag carries its SeatItem.
                if (seat instanceof TextView) {
                    TextView et = (TextView) seat;
                    SeatItem seatItem = (SeatItem) seat.getTag();
                    // 选择少于5张
                    if (!et.isSelected()) {
                        // With maxSelectCount 5, a sixth pick is refused because size 5 > 4.
                        if (selectedSeats.size() > maxSelectCount - 1) {
                            showToast("选座不能超过5位");
                            return;
                        }

                        // The first pick is free, and each later pick must touch an already picked
                        // seat.
                        if (selectedSeats.size() > 0 && !isAdjacent(seatItem)) {
                            showToast("亲，不能跳选哦");
                            return;
                        }
                    }
                    et.setSelected(!seat.isSelected());

                    if (et.isSelected()) {
                        et.setText("√");
                        et.setTextColor(getResources().getColor(android.R.color.white));
                    } else {
                        et.setText("");
                    }

                    int seatIndex = (seatItem.row - 1) * maxColumn + seatItem.col - 1;
                    // The map entry follows the toggle. A new key adds the seat to the map and the
                    // info panel, and an existing key removes it from both.
                    if (!selectedSeats.containsKey(seatIndex)) {
                        selectedSeats.put(seatIndex, seatItem);
                        seatInfoLayout.addSeatInfo(seatItem);   //更新版面
                    } else {
                        selectedSeats.remove(seatIndex);
                        seatInfoLayout.removeSeatInfo(seatItem);    //更新版面
                    }
                }
            }

        });

        seatLayout.rebuildSeats();
        seatNumLayout.rebuildNumbers();
    }

    /**
     * True when the seat is in the same row one column away, or in the same column one row away,
     * from any picked seat. Diagonal neighbours do not count.
     */
    private boolean isAdjacent(SeatItem selectedSeat) {
        int row = selectedSeat.row;
        int col = selectedSeat.col;

        Collection<SeatItem> seats = selectedSeats.values();
        for (SeatItem seatItem : seats) {
            if (row == seatItem.row
                    && (col + 1 == seatItem.col || col - 1 == seatItem.col)) {
                return true;
            } else if (col == seatItem.col
                    && (row + 1 == seatItem.row || row - 1 == seatItem.row)) {
                return true;
            }
        }
        return false;
    }

    /* 未选座位，或有座位与其他已选座位都不相邻时提示并返回 true */
    final boolean hasSingleSeatGap() {
        if (selectedSeats.size() == 0) {
            showToast("您还没选择座位");
            return true;
        }

        if (selectedSeats.size() == 1) {
            return false;
        }

        Collection<SeatItem> seats = selectedSeats.values();
        // For each picked seat, scans all picks and stops at the first orthogonal neighbour.
        // Reaching the last pick without one means that seat is isolated. A seat never matches
        // itself. For (5,3), (5,4) and (5,7), seat (5,7) finds no neighbour and the method returns
        // true. Each seat needs only one neighbour, so two separate pairs pass.
        for (SeatItem seatItem : seats) {
            int row = seatItem.row;
            int col = seatItem.col;

            int counter = 0;
            for (SeatItem item : selectedSeats.values()) {
                counter++;

                if (row == item.row
                        && (col + 1 == item.col || col - 1 == item.col)) {
                    break;
                } else if (col == item.col
                        && (row + 1 == item.row || row - 1 == item.row)) {
                    break;
                } else if (counter == selectedSeats.size()){
                    showToast("不能隔座选位");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1234 from either screen closes this one, whatever the request code.
        if (resultCode == 1234) {
            finish();
        } else if (resultCode == RESULT_OK) {
            // Back from login with success, so the picked seats are locked now.
            if (requestCode == 100) {
                submitSeats();

            } else if (requestCode == 101) {
                // Back from the order screen with success, which is reported to the caller.
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {

            // Any cancelled result, including one from the login screen, cancels the order with
            // the latest orderNo. That value is null if no lock has succeeded yet.
            String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
            // 解锁座位
            presenter.cancelOrder(token, orderNo);
        }
    }
}
