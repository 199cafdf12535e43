/*
 * Builds a CouponMallComponentImpl from the CouponMallModule set through the chained setter, or
 * from a fresh module when none was set. A null module throws NullPointerException.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponMallModule;

public final class CouponMallBuilder {
  CouponMallModule couponMallModule;

  CouponMallBuilder() {}

  public CouponMallComponent build() {
    if (couponMallModule == null) {
      this.couponMallModule = new CouponMallModule();
    }
    return new CouponMallComponentImpl(this);
  }

  public CouponMallBuilder setCouponMallModule(CouponMallModule couponMallModule) {
    if (couponMallModule == null) {
      throw new NullPointerException("couponMallModule");
    }
    this.couponMallModule = couponMallModule;
    return this;
  }
}
