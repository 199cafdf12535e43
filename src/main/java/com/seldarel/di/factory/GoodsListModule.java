/*
 * Declares how Dagger builds the goods-list graph: one NetworkClient on ResourceStrings.baseUrl,
 * one GoodsListService over it, and two presenters that both take that service. The parameters
 * tell Dagger the order: client first, then service, then either presenter.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.GoodsListPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//商品列表与搜索对应的Module
@Module
public class GoodsListModule {
    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Provides
    @Singleton
    GoodsListService provideShopGoodsListService(NetworkClient networkClient) {
        return new GoodsListService(networkClient);
    }

    //搜索
    @Provides
    @Singleton
    GoodsListPresenter provideShopGoodsListPresenter(GoodsListService goodsListService) {
        // Within one @Singleton component, both presenters receive the same GoodsListService
        // instance, because that binding is scoped too.
        return new GoodsListPresenter(goodsListService);
    }

    //分类商品列表
    @Provides
    @Singleton
    GoodsListPresenter2 provideShopGoodsListPresenter2(GoodsListService goodsListService) {
        return new GoodsListPresenter2(goodsListService);
    }
}
