/*
 * Loads the city list from the network, reshapes it and hands it to a CityView. The constructor
 * casts the injected callback to CityView, and the injected attach method then gives this
 * presenter to the view's onData. On success loadCities strips "市" from each name and sets each
 * first code from the English name. It then sorts the list by that code and puts hot-city copies
 * at the front before calling showCities. On error it hides loading and forwards the code and
 * message.
 */
package com.seldarel.movie.module.city;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.CityBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class CityPresenterImpl implements CityPresenter {

    private final MovieApiClient networkService;
    final CityView view;

    @Inject
    CityPresenterImpl(MovieApiClient networkService, Callback2 view) {
        this.networkService = networkService;
        this.view = (CityView) view;
    }

    /**
     * attach reads the view field, so it must run after the constructor; the members injector
     * calls it once on each new instance.
     */
    @Inject
    void attach() {
        view.onData(this);
    }

    /**
     * The loop below walks this array backwards and inserts each match at index 0, so hot entries
     * end up at the front in this same order.
     */
    public static final String[] hotCityNames = {"北京", "上海", "广州", "深圳", "武汉", "重庆", "天津"};

    public void loadCities(String keyword) {
        HashMap<String, String> params = new HashMap<>();

        // Loading is shown before the request, and each of the two callback paths hides it.
        view.showLoading();
        networkService.loadCityList(params, new ResultCallback<BaseDataBean<List<CityBean>>>() {

            @Override
            public void onSuccess(BaseDataBean<List<CityBean>> result) {
                if (view != null) {
                    view.hideLoading();
                    List<CityBean> list = result.getEntity();

                    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    if (list != null && list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {
                            // An exception skips only this entry, which keeps the server's first
                            // code.
                            try {
                                CityBean cityBean = list.get(i);
                                cityBean.setCityName(cityBean.getCityName().replace("市", ""));
                                // Example: English name "beijing" gives first code "B"; the name
                                // was already stripped on the line above, so a failure here keeps
                                // the stripped name but the old code.
                                cityBean.setFirstCode(cityBean.getEn_city_name().substring(0, 1).toUpperCase());
                            } catch (Exception e) {

                            }
                        }
                         /*
                         **根据城市拼音 对城市进行排序
                         */
                        Collections.sort(list, new CityPinyinComparator(CityPresenterImpl.this));

                         /*
                         ** 生成 热门城市
                         */
                        for (int i = hotCityNames.length - 1; i >= 0; i--) {
                            // The first match ends the scan, so each hot name adds at most one
                            // entry, and names not in the list add nothing; with only 北京 and 上海
                            // present, 上海 is inserted first and 北京 then goes before it.
                            for (int j = 0; j < list.size(); j++) {
                                if (hotCityNames[i].equals(list.get(j).getCityName())) {
                                    CityBean city = new CityBean();
                                    city.setFirstCode("热门");
                                    city.setIsHot(true);
                                    city.setCityId(list.get(j).getCityId());
                                    city.setCityName(list.get(j).getCityName());
                                    list.add(0, city);
                                    break;
                                }
                            }
                        }
                    }
                    // Also reached with a null or empty list, which the view receives unchanged.
                    view.showCities(list);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (view != null) {
                    view.hideLoading();
                    view.onMessage(code, message);
                }
            }
        });
    }

}
