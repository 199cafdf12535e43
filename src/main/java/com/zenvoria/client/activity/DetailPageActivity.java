/*
 * Shows one film's details, taking the film id from the "film_id" extra of the launching intent
 * and requesting the article of type "film" through ApiClient. A non-empty reply goes to
 * showDetail, which parses it into articleDetail, fills the text views, rating bar, poster and buy
 * button, then hands off to showCovers for the picture grid. A failed request shows the out-time
 * view with a refresh button that repeats the request. articleDetail stays null until a successful
 * reply arrives, and the cover gallery and the buy button both read it, so those actions only work
 * after a load.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvoria.client.R;
import com.zenvoria.client.adapter.CoverGalleryAdapter;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.activity.ticket.FilmSessionChooseActivity;
import com.zenvoria.client.activity.ticket.ImageGalleryViewPagerActivity;
import com.zenvoria.client.bean.ArticleDetail;
import com.zenvoria.client.net.ApiClient;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.util.DateUtil;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.util.ToastUtil;
import com.zenvoria.client.widget.BaseTextView;
import com.zenvoria.client.widget.ExpandableTextView;
import com.zenvoria.client.widget.RatingbarView;
import com.zenvoria.client.widget.TwoWayAdapterView;
import com.zenvoria.client.widget.TwoWayGridView;
import com.zenvoria.client.widget.TwoWayItemClickListener;

import java.lang.reflect.Type;

public class DetailPageActivity extends BaseActivity {

    private BaseTextView movieNameText, typeText, showDateText, durationText, directorText, artistText, scoresText;
    private ImageView goBackView, posterView;
    private ExpandableTextView expandableText;
    private ImageButton expandCollapseButton;
    private Button buyButton;
    TextView descriptionText;
    private RatingbarView ratingBar;
    private LinearLayout topLayout;
    private String filmId;
    private TwoWayGridView picGrid;
    private String prevueUrl;
    CoverGalleryAdapter coverAdapter;
    /**
     * Null until showDetail gets a reply with code 1; onClick checks it before opening the session
     * chooser.
     */
    private ArticleDetail articleDetail;
    private ApiClient requester;
    private ScrollView scrollView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Set true whenever the out-time view is shown, either after an error or after an empty reply.
     */
    boolean outTime = false;
    private TextView directorNameBottom, artistNameBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailpage_native);
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        topLayout = (LinearLayout) findViewById(R.id.filmTop);
        posterView = (ImageView) findViewById(R.id.ivPoster);
        goBackView = (ImageView) findViewById(R.id.goback);
        RelativeLayout.LayoutParams posterParams = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
        // The poster is sized from the screen width with an aspect of 1.3: a 1080-pixel screen
        // gives 1080 / 3.2 = 337.5, truncated to 337 wide, and 337 × 1.3 = 438.1, truncated to 438
        // high.
        posterParams.width = (int) (AppConfig.screenWidth * 1 / 3.2);
        posterParams.height = (int) (posterParams.width * 1.3);
        posterView.setLayoutParams(posterParams);
        ratingBar = (RatingbarView) findViewById(R.id.tvRatingbar);
        scoresText = (BaseTextView) findViewById(R.id.tvScores);
        directorText = (BaseTextView) findViewById(R.id.tvDirector);
        movieNameText = (BaseTextView) findViewById(R.id.tvMovieName);
        artistText = (BaseTextView) findViewById(R.id.tvArtist);
        typeText = (BaseTextView) findViewById(R.id.tvType);
        showDateText = (BaseTextView) findViewById(R.id.tvShowDate);
        durationText = (BaseTextView) findViewById(R.id.tvShowDuration);
        buyButton = (Button) findViewById(R.id.ticket_buy);
        picGrid = (TwoWayGridView) findViewById(R.id.gvPic);
        directorNameBottom = (TextView) findViewById(R.id.DirectorNameBottom);
        artistNameBottom = (TextView) findViewById(R.id.ArtistsNameBottom);

        expandableText = (ExpandableTextView) findViewById(R.id.expand_tv);
        expandCollapseButton = (ImageButton) findViewById(R.id.expand_collapse);
        descriptionText = (TextView) findViewById(R.id.expandable_text);
        // Links the expand/collapse button to the expandable description so the button toggles it.
        expandableText.setImageButton(expandCollapseButton);
        getLayoutInflater();
        scrollView = ((ScrollView) findViewById(R.id.scrollview));
        // Starts the page at the top.
        scrollView.scrollTo(0, 0);

    }

    private void initData() {
        requester = ApiClient.getInstance();
        imageLoader = ImageLoader.getInstance();
        // One placeholder drawable covers the loading state, an empty URI and a failed load.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_header)
                .showImageForEmptyUri(R.drawable.placeholder_header)
                .showImageOnFail(R.drawable.placeholder_header)
                .build();
        intent = getIntent();
        filmId = intent.getStringExtra("film_id");
        // With a missing or empty id, no request is made and the layout keeps its initial content.
        if (!TextUtils.isEmpty(filmId)) {
            loadDetail();
        }
    }

    /**
     * Turns a grid position into a picture URL through coverAdapter, which showCovers creates, so
     * taps can only arrive after a successful load.
     */
    TwoWayItemClickListener coverClickListener = new TwoWayItemClickListener() {

        @Override
        public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {

            String pictureUrl = coverAdapter.getUrl(position);
            openGallery(pictureUrl);

        }

    };


    final void loadDetail() {

        // onStart shows the loading indicator, onError hides it and shows the refreshable timeout
        // view, and onSuccess passes any non-empty body to showDetail.
        requester.getArticleDetail(filmId, "film", new DataCallback() {

            @Override
            public void onStart() {
                showLoadingIfStarted(true);


            }

            @Override
            public void onError(String error) {
                findViewById(R.id.viewLoading).setVisibility(View.GONE);
                hideLoadingDialog();
                showTimeout();


            }

            @Override
            public void onSuccess(String results) {
                findViewById(R.id.viewLoading).setVisibility(View.GONE);


                // An empty body counts as a timeout: the flag is set, the dialog is hidden and the
                // out-time view is shown.
                if (TextUtils.isEmpty(results)) {
                    outTime = true;

                    hideLoadingDialog();

                    findViewById(R.id.viewOutTime).setVisibility(View.VISIBLE);


                } else {
                    showDetail(false, results);
                }
            }

        });
    }

    /**
     * ResponseParser's code decides the outcome: code 1 fills the page from the parsed
     * ArticleDetail, and any other code shows the server's message and closes the activity.
     */
    private void showDetail(boolean fromCache, String results) {
        LogUtil.log("test", "prevue = ==========================");
        if (!TextUtils.isEmpty(results)) {
            int code = ResponseParser.getCode(results);
            if (code == 1) {
                articleDetail = (ArticleDetail) JsonParser.parseObject(results, (Type) ArticleDetail.class);
                System.out.println(results);
                movieNameText.setText(articleDetail.getData().getTitle());
                directorText.setText(articleDetail.getData().getDirector());

                artistText.setText(articleDetail.getData().getArtist());
                typeText.setText(articleDetail.getData().getSort());
                // Runtime is shown with a fixed minutes suffix appended.
                durationText.setText(articleDetail.getData().getRuntime() + "分钟");
                LogUtil.log("test", "prevue = " + articleDetail.getData().getTitle());
                // An empty score shows a fixed label and leaves the rating bar alone; otherwise
                // the same score string is both shown and passed to the rating bar.
                if (TextUtils.isEmpty(articleDetail.getData().getScores())) {
                    scoresText.setText("暂无评分");
                } else {
                    scoresText.setText(articleDetail.getData().getScores());
                    ratingBar.setStar(articleDetail.getData().getScores());
                }

                if (!TextUtils.isEmpty(articleDetail.getData().getShow_date())) {

                    // show_date is taken as a count of seconds, so it is multiplied by 1000 for
                    // milliseconds: "1500000000" becomes 1500000000000. A non-numeric value makes
                    // Long.valueOf throw NumberFormatException.
                    showDateText.setText(DateUtil.formatDate(Long.valueOf(articleDetail.getData().getShow_date()) * 1000));
                }
                prevueUrl = articleDetail.getData().getPrevue();
                // bindListeners already registered the click listener before this reply arrived,
                // so the button is turned off here and turned back on only when state is 1, which
                // also gives it its text and orange background.
                buyButton.setClickable(false);
                if (articleDetail.getData().getState() == 1) {
                    buyButton.setClickable(true);
                    buyButton.setText("立即选座");
                    buyButton.setBackgroundColor(getResources().getColor(R.color.orange_color));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                }
                LogUtil.log("test", "url ===" + articleDetail.getData().getLitpic());
                String posterurl = articleDetail.getData().getLitpic();
                imageLoader.displayImage(posterurl, posterView);
                posterView.setScaleType(ScaleType.FIT_XY);
                expandableText.setText(articleDetail.getData().getDescription());
                // Posting defers the line-count log until after the description has been laid out,
                // when the count is known.
                expandableText.post(new Runnable() {

                    @Override
                    public void run() {
                        Log.e("SMI_MOVIE", "getLineCount2:" + descriptionText.getLineCount());

                    }
                });
                // Runs last because it reads the same parsed data and is where the loading dialog
                // is hidden on success.
                showCovers();

            } else {
                showPopupMessage(ResponseParser.getMessage(results));
                // Finishing here means a failed lookup never leaves a half-filled page open.
                finish();
            }


        }
    }

    private void showCovers() {
        directorNameBottom.setText(articleDetail.getData().getDirector());
        artistNameBottom.setText(articleDetail.getData().getArtist());
        // The adapter is built from the cover URL list, and openGallery sends that same list so
        // gallery positions line up with grid positions.
        coverAdapter = new CoverGalleryAdapter(this, articleDetail.getData().getCovers());
        picGrid.setAdapter(coverAdapter);
        picGrid.setOnItemClickListener(coverClickListener);

        hideLoadingDialog();
    }

    /**
     * open picture gallery
     */
    public void openGallery(String defaultUrl) {
        // The gallery receives every cover URL plus the tapped one under "default_url", presumably
        // so it can open on that picture.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", articleDetail.getData().getCovers());
        bundle.putString("default_url", defaultUrl);
        Intent intent = new Intent(DetailPageActivity.this,
                ImageGalleryViewPagerActivity.class);
        intent.putExtra("bundle", bundle);
        // The intent is started with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Each call sets a new refresh listener, replacing the previous one; tapping refresh hides the
     * view and calls loadDetail again.
     */
    final void showTimeout() {
        outTime = true;
        findViewById(R.id.viewOutTime).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.btnRefresh)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.viewOutTime).setVisibility(View.GONE);
                loadDetail();
            }
        });
    }

    private void bindListeners() {
        // Both views report to this activity's onClick, which tells them apart by view id.
        buyButton.setOnClickListener(this);
        goBackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.goback) {
            finish();
        } else if (id == R.id.ticket_buy) {
            // A tap before a successful load only shows a toast.
            if (articleDetail == null) {
                ToastUtil.getInstance(DetailPageActivity.this).show("请求参数异常");
            } else {
                intent = new Intent(DetailPageActivity.this, FilmSessionChooseActivity.class);
                intent.putExtra("title", articleDetail.getData().getTitle());
                // Concatenation always yields a String extra; a null id would be sent as the text
                // "null".
                intent.putExtra("film_id", "" + filmId);
                startActivity(intent);
            }
        }
    }
}
