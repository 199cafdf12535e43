package com.seldarel.component;

import com.seldarel.activity.RepayStatusActivity;
import com.seldarel.activity.RepaymentActivity;
import com.seldarel.di.factory.WalletSbhModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                WalletSbhModule.class
        }
)
public interface RepaymentComponent {
    // Members-injection methods may have any name; this one serves RepayStatusActivity from
    // WalletSbhModule.
    void injectRepayStatus(RepayStatusActivity repayStatusActivity);
    void inject(RepaymentActivity walletstagingsbhActivity);
}
