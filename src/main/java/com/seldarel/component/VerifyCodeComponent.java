/*
 * Declares the singleton-scoped injector that fills a VerifyCodeActivity from the bindings in
 * LoginRecordModule.
 */
package com.seldarel.component;

import com.seldarel.activity.VerifyCodeActivity;
import com.seldarel.di.factory.LoginRecordModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                LoginRecordModule.class
        }
)
public interface VerifyCodeComponent {
    void inject(VerifyCodeActivity verifyCodeActivity);
}
