/*
 * Declares the singleton-scoped injector that fills a ChoosePayActivity from ChoosePayModule;
 * ChoosePayComponentImpl implements it.
 */
package com.seldarel.component;

import com.seldarel.activity.ChoosePayActivity;
import com.seldarel.di.factory.ChoosePayModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ChoosePayModule.class
        }
)
public interface ChoosePayComponent {
    void inject(ChoosePayActivity choosePayActivity);
}
