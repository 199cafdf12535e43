/*
 * Declares the singleton-scoped injector that fills a CouponMallFragment from CouponMallModule;
 * CouponMallComponentImpl implements it.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponMallModule;
import com.seldarel.fragment.CouponMallFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                CouponMallModule.class
        }
)
public interface CouponMallComponent {
    void inject(CouponMallFragment couponMallFragment);

}
