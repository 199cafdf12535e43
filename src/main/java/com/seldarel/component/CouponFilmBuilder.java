/*
 * Builds a CouponFilmComponentImpl with the module given to the chained setter, or with a new
 * CouponFilmModule if none was given. Setting null throws NullPointerException.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponFilmModule;

public final class CouponFilmBuilder {
  CouponFilmModule couponFilmModule;

  CouponFilmBuilder() {}

  public CouponFilmComponent build() {
    if (couponFilmModule == null) {
      this.couponFilmModule = new CouponFilmModule();
    }
    return new CouponFilmComponentImpl(this);
  }

  public CouponFilmBuilder setCouponFilmModule(CouponFilmModule couponFilmModule) {
    if (couponFilmModule == null) {
      throw new NullPointerException("couponFilmModule");
    }
    this.couponFilmModule = couponFilmModule;
    return this;
  }
}
