/*
 * Declares the singleton-scoped injector that fills a SmsLoginActivity from NormalLoginModule2,
 * its only listed module.
 */
package com.seldarel.component;

import com.seldarel.activity.SmsLoginActivity;
import com.seldarel.di.factory.NormalLoginModule2;

import dagger.Component;

import javax.inject.Singleton;

@Component(
        modules = {
                NormalLoginModule2.class

        }
)
@Singleton
public interface SmsLoginComponent {
    void inject(SmsLoginActivity smsLoginActivity);
}
