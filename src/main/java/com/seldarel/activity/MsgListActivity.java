/*
 * Shows a paged list of messages for the stored token, with pull-to-refresh and more pages loaded
 * as the user scrolls. The messages are fetched through an injected presenter. onCreate builds the
 * list first and then asks the presenter for page 1. The presenter answers through showMessages,
 * which appends the page and records the server's paging numbers, or through onResult on failure.
 * The scroll listener compares the loaded count with the server total to either fetch the next
 * page or show the end footer. Leaving through the back view or the back key first sends a
 * deleteMessages request with the token.
 */
package com.seldarel.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.adapter.MsgAdapter;
import com.seldarel.adapter.MsgClickListener;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.MsgListComponentImpl;
import com.seldarel.di.factory.MsgListModule;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.MsgBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.presenter.MsgListPresenter;
import com.seldarel.presenter.MsgView;
import com.seldarel.views.CombineView;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.LoadingFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 消息列表页
 */
public class MsgListActivity extends PresenterActivity implements MsgView {
    @Inject
    MsgListPresenter msgListPresenter;
    @Bind(R.id.new_left_view)
    CombineView leftView;
    @Bind(R.id.new_center_txt)
    TextView centerTxt;
    @Bind(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @Bind(R.id.cs_refresh_layout)
    CustomSwipeRefreshLayout csRefreshLayout;
    @Bind(R.id.msg_empty)
    TextView msgEmpty;
    /**
     * Total message count reported by the last non-empty page. It stays 0 until then, so a
     * loadMore before any page arrives gives 0 < 0 and shows the end footer.
     */
    int totalCount;
    /**
     * Sent as the page size in every request, then overwritten by the size the server reports.
     */
    int pageSize = 10;
    /**
     * Last page number the server returned; loadNextPage asks for this plus one.
     */
    private int currentPage;
    private LoadMoreWrapperAdapter wrapAdapter;
    /**
     * Shared with MsgAdapter, which is built on this same list. It is cleared when page 1 is
     * requested and appended to in showMessages.
     */
    List<MsgBean> msgList = new ArrayList<>();
    MsgAdapter msgAdapter;

    /**
     * A request is made only while fewer items are loaded than the server total. For example, with
     * totalCount 25 and 20 loaded, page currentPage + 1 is requested; once 25 are loaded, the
     * footer switches to TheEnd.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void loadMore(View view) {
            super.loadMore(view);
            // A Loading footer means a page request is still in flight, so returning here avoids
            // asking for the same page twice.
            if (LoadingFooterHelper.getFooterState(rvMessageList) == LoadingFooter.State.Loading) {
                return;
            }
            if (msgList.size() < totalCount) {
                LoadingFooterHelper.setFooterState(MsgListActivity.this, rvMessageList,
                        pageSize, LoadingFooter.State.Loading, null);
                loadNextPage();

            } else {
                //the end
                LoadingFooterHelper.setFooterState(MsgListActivity.this, rvMessageList,
                        pageSize, LoadingFooter.State.TheEnd, null);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // initViews2 must run first because loadFirstPage notifies msgAdapter, which initViews2
        // creates.
        initViews2();
        initData2();
    }

    private void initData2() {
        showLoading();
        loadFirstPage();
        csRefreshLayout.setRecyclerView(rvMessageList);
        csRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; loadFirstPage has already emptied the list before
                // the new page is appended.
                loadFirstPage();
                msgAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 加载第一页
     */
    final void loadFirstPage() {
        // The list is emptied before the request, so it stays empty until showMessages appends the
        // fresh page.
        msgList.clear();
        msgAdapter.notifyDataSetChanged();
        Map<String , String> msgMap = new HashMap<>();
        msgMap.put("token", PrefsHelper.getInstance().getString("token"));
        // Always page 1, whatever currentPage holds.
        msgMap.put("currentPage", "1");
        msgMap.put("pageSize",pageSize+"");
        msgListPresenter.loadMessages(msgMap);
    }

    private void initViews2() {
        ButterKnife.bind(this);
        centerTxt.setText("");
        leftView.setImg(R.drawable.new_btn_backs);
        rvMessageList.addItemDecoration(new MsgListDividerDecoration(this, this,5));
        // A grid with a single span lays the items out as a plain vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,1);
        rvMessageList.setLayoutManager(linearLayoutManager);
        msgAdapter = new MsgAdapter(msgList, this);
        // The message adapter is wrapped so a loading footer can follow the items. The recycler's
        // adapter is the wrapper, which is why showMessages notifies through
        // rvMessageList.getAdapter().
        wrapAdapter = new LoadMoreWrapperAdapter(msgAdapter);
        rvMessageList.setAdapter(wrapAdapter);
        rvMessageList.addOnScrollListener(scrollListener);

    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        Map<String, String> videoMap = new HashMap<>();
        videoMap.put("token", PrefsHelper.getInstance().getString("token"));
        // For example, after page 2 the request carries "3".
        videoMap.put("currentPage", String.valueOf(currentPage + 1));
        videoMap.put("pageSize", pageSize + "");
        msgListPresenter.loadMessages(videoMap);
    }

    @Override
    protected void initData() {
        // Hands the presenter to the base activity and registers this screen as the view that
        // receives showMessages and onResult.
        super.presenter = msgListPresenter;
        msgListPresenter.setView(this);
    }

    @Override
    void initViews() {
        // Builds the injection component and fills msgListPresenter, which initData and every load
        // call read.
        MsgListComponentImpl.builder().setMsgListActivityModule(new MsgListModule()).build().inject(this);
    }

    @OnClick(R.id.new_left_view)
    public void onClick() {
        // The request is only sent here; the screen closes without waiting for its result.
        sendReadRequest();
        onBackPressed();
    }

    public void sendReadRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefsHelper.getInstance().getString("token"));
        msgListPresenter.deleteMessages(map);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held back key sends the request once. The back view goes
        // through onBackPressed, not this method, so it does not send a second request. Returning
        // the super result keeps the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            sendReadRequest();

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showMessages(PageBaseBean<MsgBean> messageBaseBean) {
        hideLoading();
        final List<MsgBean> messageList = messageBaseBean.getList();
        // A null or empty list on any page hides the list and shows the empty message instead.
        if (messageList != null && messageList.size() > 0) {

            msgEmpty.setVisibility(View.GONE);
            csRefreshLayout.setVisibility(View.VISIBLE);

            csRefreshLayout.setRefreshing(false);
            // The server's values replace the local paging state. For example, page 2 with size 10
            // and total 25 makes the next loadMore request page 3.
            currentPage = messageBaseBean.getCurrentPage();
            pageSize = messageBaseBean.getPageSize();
            totalCount = messageBaseBean.getTotalCount();

            msgList.addAll(messageBaseBean.getList());
            rvMessageList.getAdapter().notifyDataSetChanged();
            msgAdapter.setListener(new MsgClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // items have no click action
                }
            });
            // Resetting the footer to Normal lets the next loadMore pass the Loading guard.
            LoadingFooterHelper.setFooterState(rvMessageList, LoadingFooter.State.Normal);

        } else {
            msgEmpty.setVisibility(View.VISIBLE);
            csRefreshLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResult(String code, String msg) {
        // On failure, the footer and the refresh spinner are reset so the user can retry by
        // scrolling or pulling.
        ToastUtil.getInstance().show(msg);
        LoadingFooterHelper.setFooterState(rvMessageList, LoadingFooter.State.Normal);
        csRefreshLayout.setRefreshing(false);
        hideLoading();
    }


}
