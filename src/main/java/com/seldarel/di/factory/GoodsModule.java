/*
 * Dagger module for the goods screens, offering three chains that each take the NetworkClient
 * supplied by provideNetworkClient: GoodsListService to GoodsListPresenter2, GoodsCategoryService
 * to GoodsCategoryPresenter, and AdvertListService to AdvertListPresenter. Every provider method
 * is @Singleton and receives its dependency as a parameter, so the component must resolve each
 * service before the matching presenter.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.GoodsCategoryPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GoodsModule {
    //网络请求
    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        // Built from the ResourceStrings.baseUrl field, the same value the other page modules pass
        // to their own clients, so that one field decides where these requests go.
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    //分类商品展示的Service
    @Provides
    @Singleton
    GoodsListService provideGoodsListService(NetworkClient networkClient) {
        return new GoodsListService(networkClient);
    }

    @Provides
    @Singleton
    GoodsListPresenter2 provideGoodsListPresenter(GoodsListService goodsListService) {
        return new GoodsListPresenter2(goodsListService);
    }

    //商品栏
    @Provides
    @Singleton
    GoodsCategoryPresenter provideGoodsCategoryPresenter(GoodsCategoryService goodsCategoryService) {
        return new GoodsCategoryPresenter(goodsCategoryService);
    }

    //商品栏
    @Provides
    @Singleton
    GoodsCategoryService provideGoodsCategoryService(NetworkClient networkClient) {
        return new GoodsCategoryService(networkClient);
    }

    //广告板块
    @Provides
    @Singleton
    AdvertListPresenter provideAdvertPresenter(AdvertListService advertListService) {
        // Constructed the same way as in AdvertModule, so the goods graph gets its own advert
        // presenter from this module.
        return new AdvertListPresenter(advertListService);
    }

    @Provides
    @Singleton
    AdvertListService provideAdvertListService(NetworkClient networkClient) {
        return new AdvertListService(networkClient);
    }

}
