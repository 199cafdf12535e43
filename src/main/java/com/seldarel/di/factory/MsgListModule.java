/*
 * Dagger module for the message list: a NetworkClient from ResourceStrings.baseUrl is passed into
 * a MsgListService, which is passed into a MsgListPresenter; all three providers are @Singleton
 * and each constructs a new object when called.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.MsgListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.MsgListPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//消息中心对应的Module
@Module
public class MsgListModule {
    @Provides
    @Singleton
    MsgListPresenter provideMsgListPresenter(MsgListService msgListService) {
        return new MsgListPresenter(msgListService);
    }

    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Provides
    @Singleton
    MsgListService provideMsgListService(NetworkClient networkClient) {
        return new MsgListService(networkClient);
    }

}
