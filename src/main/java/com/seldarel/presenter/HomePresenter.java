/*
 * Drives the home screen: each request method passes its arguments to HomePageService and hands
 * the result to the attached HomeView through an anonymous ResultCallback. The service is fixed at
 * construction, while the view is set later through attachView. Every callback checks the view at
 * response time, so responses that arrive while it is null are dropped. Most failures reach the
 * view's onResult with the code and message, but errors from the update check and the account
 * lookup are ignored.
 */
package com.seldarel.presenter;

import com.seldarel.models.AdvertsBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.IndexAdvertiseBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.models.SignInBean;
import com.seldarel.models.UpdateInfoBean;
import com.seldarel.models.UserBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.networking.HomePageService;
import com.seldarel.networking.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter implements Lifecycle {
    private final static String TAG = HomePresenter.class.toString();

    private HomePageService service;

    /**
     * Package-private and set only through attachView. Callbacks read it when the response
     * arrives, not when the request is made, so a view attached after a request still gets that
     * request's result.
     */
    HomeView view;

    public HomePresenter(HomePageService service) {
        this.service = service;
    }

    public void attachView(HomeView view) {
        this.view = view;
    }

    /**
     * One response feeds three sections: scroller, navigation and the seven-advert block. The
     * isSucceed flag is not consulted here. A null entity shows nothing and reports no error.
     */
    public void requestHomeData() {
        service.fetchIndexAdverts(new ResultCallback<BaseDataBean<IndexAdvertiseBean>>() {
            @Override
            public void onSuccess(BaseDataBean<IndexAdvertiseBean> data) {
                if (view != null) {
                    if (data.getEntity() != null) {
                        view.showScroller(data.getEntity().getScroller());
                        view.showNavigate(data.getEntity().getNavigate());
                        view.showSevenAdverts(data.getEntity().getSevenAdvert());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * The entity goes to showAdverts as it is, with no success or null check, so the view gets
     * whatever the response carries.
     */
    public void requestAdverts() {
        service.fetchSpecialAdverts(new ResultCallback<BaseDataBean<List<AdvertsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<AdvertsBean>> bean) {
                if (view != null) {
                    view.showAdverts(bean.getEntity());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * Films are shown only when the response succeeded and both the page entity and its list are
     * non-null. Any other success response makes no view call at all, not even onResult.
     */
    public void requestFilms(Map<String, String> params) {
        service.fetchHotMovies(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> data) {
                if (view != null) {
                    if (data.isSucceed() && data.getEntity() != null && data.getEntity().getList() != null) {
                        view.showFilms(data.getEntity().getList());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * Update info is shown only for a succeeded response with an entity. The error callback is
     * empty, so a failed check produces no view call.
     */
    public void checkUpdate(final Map<String, String> params) {
        service.fetchUpdateInfo(params, new ResultCallback<BaseDataBean<UpdateInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UpdateInfoBean> bean) {
                if (view != null) {
                    if (bean.isSucceed() && bean.getEntity() != null) {
                        view.showUpdateInfo(bean.getEntity());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * Used as a login probe: the returned user data is not used. A response that reports failure
     * triggers onLoginRequired. A succeeded response and any onError make no view call.
     */
    public void requestAccountInfo(Map<String, String> params) {
        service.fetchUserInfo(params, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> bean) {
                if (view != null && !bean.isSucceed()) {
                    view.onLoginRequired();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * Unlike the other calls here, a non-succeeded response becomes showGoods(null), so the view
     * must treat null as a failed or empty page. Transport errors still go to onResult.
     */
    public void requestGoods(Map<String, String> params) {
        service.fetchFilmGoods(params, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> dataBean) {
                if (view != null) {
                    if (dataBean.isSucceed()) {
                        view.showGoods(dataBean.getEntity());
                    } else {
                        view.showGoods(null);
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * The sign-in list entity is forwarded without checking isSucceed.
     */
    public void requestSignInInfo(Map<String, String> params) {
        service.fetchUserSignList(params, new ResultCallback<BaseDataBean<ArrayList<SignInBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<ArrayList<SignInBean>> response) {
                if (view != null) {
                    view.showSignIns(response.getEntity());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * Any success response counts as completed and triggers onCompleted. Its isSucceed flag and
     * body are not inspected.
     */
    public void submit(Map<String, String> params) {
        service.signIn(params, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean response) {
                if (view != null) {
                    view.onCompleted();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });

    }

    /**
     * Both lifecycle hooks are empty; all work starts from the request methods.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
