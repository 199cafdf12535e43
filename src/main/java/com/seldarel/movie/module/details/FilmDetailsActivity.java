/*
 * Shows one film's details and stills and links to the session and gallery screens. onCreate sets
 * the layout, adjusts the status bar and injects the presenter. initData then finds the views and
 * wires the click handlers, and initView reads the film id and asks the presenter to load it. The
 * presenter calls back showLoading, showFilmDetails, showStills and hideLoading. The session
 * button forwards the id, name and score text, and tapping a still opens the gallery at that
 * index.
 */
package com.seldarel.movie.module.details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.OnItemClickListener;
import com.seldarel.movie.model.FilmDetailsBean;
import com.seldarel.movie.module.ticket.MovieSessionActivity;
import com.seldarel.movie.util.StringUtils;
import com.seldarel.movie.widget.DecorationBuilder;
import com.seldarel.movie.widget.ExpandableTextView;
import com.seldarel.movie.widget.RatingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FilmDetailsActivity extends BaseMovieActivity implements FilmDetailsView {


    /**
     * Set by the members injector during onCreate.
     */
    @Inject
    FilmDetailsPresenterImpl presenter;

    TextView nameText;

    private ImageView imageView;
    private TextView directorText;
    private TextView artistText;
    private TextView typeText;
    private TextView timeText;
    TextView scoresText;
    private TextView showDateText;
    private RatingView ratingView;
    private ExpandableTextView descriptionText;

    private Button sessionButton;

    private RecyclerView stillsRecycler;

    FilmStillsAdapter stillsAdapter;

    /**
     * Read from the "film_id" extra in initView and forwarded when the session button is tapped.
     */
    String filmId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_film_details);

        setupStatusBar();

        // Injection must come before initView, which calls the presenter; the layout is set first
        // so later steps can find their views.
        buildComponent(this).injectFilmDetails(this);
        initData();
        initView();
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Converts dp to pixels: at density 3.0 the top panel is 666 px tall with 66 px top
            // padding, which keeps its content below the translucent status bar.
            float topBarHeight = 222 * getActivityContext().getResources().getDisplayMetrics().density;
            float topBarPadding = 22 * getActivityContext().getResources().getDisplayMetrics().density;
            ViewGroup topPanel = (ViewGroup) findViewById(R.id.topPanel);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) topBarHeight);
            topPanel.setLayoutParams(params);
            topPanel.setPadding(0, (int) topBarPadding, 0, 0);

            ViewGroup mRootView = (ViewGroup) findViewById(R.id.rootView);
            // With fitsSystemWindows off the root adds no inset padding of its own, so the manual
            // padding above is the only offset.
            mRootView.setFitsSystemWindows(false);
            mRootView.setClipToPadding(true);
        }
    }

    /**
     * Overridden to do nothing; status bar styling is done in setupStatusBar instead.
     */
    @Override
    public void applyStatusBar() {
    }

    @Override
    protected void initData() {

        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageView = (ImageView) findView(R.id.imageView);
        nameText = (TextView) findView(R.id.tvMovieName);
        typeText = (TextView) findView(R.id.tvMovieType);
        timeText = (TextView) findView(R.id.tvMovieTime);
        showDateText = (TextView) findView(R.id.tvMovieShowDate);
        ratingView = (RatingView) findView(R.id.ratingView);
        scoresText = (TextView) findView(R.id.tvMovieScores);

        directorText = (TextView) findView(R.id.tvDirectorName);
        artistText = (TextView) findView(R.id.tvArtistName);
        descriptionText = (ExpandableTextView) findView(R.id.expandableTextView);


        scoresText = (TextView) findView(R.id.tvMovieScores);

        stillsRecycler = (RecyclerView) findView(R.id.recyclerView);
        stillsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stillsRecycler.addItemDecoration(new DecorationBuilder(this, 4).buildHorizontal());
        stillsAdapter = new FilmStillsAdapter(this, R.layout.movie_film_stills_item);
        stillsRecycler.setAdapter(stillsAdapter);
        stillsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                Intent intent = new Intent(getActivityContext(), ImageGalleryMovieActivity.class);
                // The cast holds only if the adapter's data is an ArrayList; the gallery gets
                // every still URL and the tapped position as its start index.
                intent.putStringArrayListExtra("urls", (ArrayList<String>) stillsAdapter.getData());
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });

        sessionButton = (Button) findView(R.id.button);
        sessionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivityContext(), MovieSessionActivity.class);
                // Name and score come from the text views as displayed, so the score may be "暂无评分"
                // when the film has none.
                intent.putExtra("film_id", filmId);
                intent.putExtra("film_name", nameText.getText());
                intent.putExtra("film_scores", scoresText.getText());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {

        filmId = getIntent().getStringExtra("film_id");

        presenter.loadFilmDetails(filmId);
    }

    @Override
    public void showFilmDetails(FilmDetailsBean filmDetailsBean) {

        nameText.setText(filmDetailsBean.getTitle());
        directorText.setText(filmDetailsBean.getDirector());
        artistText.setText(filmDetailsBean.getArtist());
        typeText.setText(filmDetailsBean.getSort());
        // A runtime of "120" shows as "120分钟"; for the placeholder "暂无" the suffix is "时长"
        // instead.
        timeText.setText(filmDetailsBean.getRuntime() + ("暂无".equals(filmDetailsBean.getRuntime()) ? "时长" : "分钟"));
        if (TextUtils.isEmpty(filmDetailsBean.getScores())) {
            scoresText.setText("暂无评分");
        } else {
            scoresText.setText(filmDetailsBean.getScores());

            // The score is halved for the rating view, so "8.6" gives 4.3; without a score the
            // rating view is left unchanged.
            float scores = StringUtils.toFloat(filmDetailsBean.getScores()) / 2;
            ratingView.setRating(scores);
        }

        if (!TextUtils.isEmpty(filmDetailsBean.getShow_date())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // show_date holds seconds and is scaled to milliseconds, then formatted as yyyy-MM-dd
            // in the default time zone; a non-numeric value throws NumberFormatException.
            Date date = new Date(Long.valueOf(filmDetailsBean.getShow_date()) * 1000);
            String sd = simpleDateFormat.format(date);
            showDateText.setText(sd);
        }

        // The button starts unclickable on every load and is enabled, relabelled and turned yellow
        // only when state is 1; any other state keeps its existing text and background.
        sessionButton.setClickable(false);
        if (filmDetailsBean.getState() == 1) {
            sessionButton.setClickable(true);
            sessionButton.setText("立即选座");
            sessionButton.setBackgroundColor(getResources().getColor(R.color.m_yellow));
        }

        descriptionText.setText(filmDetailsBean.getDescription());

        Glide.with(getActivityContext()).load(filmDetailsBean.getLitpic())
                .placeholder(R.drawable.default_placeholder_img)
                .into(imageView);
    }

    @Override
    public void showStills(List<String> list) {
        // The same URL list is what the still click handler sends to the gallery.
        stillsAdapter.replaceAll(list);
        stillsAdapter.notifyDataSetChanged();
    }

    /**
     * Empty, since the presenter is already held in the injected field.
     */
    @Override
    public void onData(FilmDetailsPresenter presenter) {

    }

    @Override
    public void onMessage(int code, String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
