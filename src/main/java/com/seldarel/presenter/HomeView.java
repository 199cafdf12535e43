/*
 * Receives results from HomePresenter, with one method per kind of home-screen data, and gets
 * error code and message through onResult inherited from TwoStringListener. The presenter checks
 * entities unevenly, so showGoods can receive null on failure.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.models.SignInBean;
import com.seldarel.models.UpdateInfoBean;
import com.seldarel.movie.model.FilmBean;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends TwoStringListener {

   void showFilms(ArrayList<FilmBean> entity);

   void showGoods(PageBaseBean<GoodsBean> pageBaseBean);

   void showAdverts(List<AdvertsBean> entity);

   void showScroller(List<AdvertsBean> entities);

   void showNavigate(List<AdvertsBean> entities);

   void showSevenAdverts(List<AdvertsBean> entities);

   void showUpdateInfo(UpdateInfoBean bean);

   void onLoginRequired();

   void onCompleted();

   void showSignIns(ArrayList<SignInBean> bean);

}
