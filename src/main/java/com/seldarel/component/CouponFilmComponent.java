/*
 * Declares the singleton-scoped injector that fills a CouponFilmFragment from CouponFilmModule;
 * CouponFilmComponentImpl implements it.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponFilmModule;
import com.seldarel.fragment.CouponFilmFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                CouponFilmModule.class
        }
)
public interface CouponFilmComponent {
    void inject(CouponFilmFragment couponFilmFragment);

}
