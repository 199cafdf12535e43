/*
 * Dagger component that fills a MsgListActivity's injected members from MsgListModule, keeping one
 * instance of each singleton-scoped binding per component.
 */
package com.seldarel.component;

import com.seldarel.activity.MsgListActivity;
import com.seldarel.di.factory.MsgListModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = MsgListModule.class)
@Singleton

public interface MsgListComponent {
        void inject(MsgListActivity activity);

}
