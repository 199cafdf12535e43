/*
 * Builds the list of payment choices from PayMethodBean items. getItemViewType returns each bean's
 * pay type, and onCreateViewHolder maps it to one of five holder classes. onBindViewHolder fills
 * each holder by its class and marks the row at selectedIndex with the selected icon.
 * selectedIndex changes only through setSelectedIndex, so check marks move only after it is set
 * and rows are bound again. The installment row opens a dialog over the bean's instList and
 * records the pick in installment, which getInstallment returns.
 */
package com.seldarel.adapter;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.models.PayMethodBean;
import com.seldarel.views.DialogView;
import com.yqritc.recyclerviewflexibledivider.h;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public class PayMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held weakly; it is dereferenced during bind and by ThirdPartyPayHolder's constructor, so the
     * activity must still be reachable then.
     */
    WeakReference<FragmentActivity> activityRef;
    LayoutInflater inflater;
    private List<PayMethodBean> payMethods;
    private OnPayMethodClickListener listener;
    private String selectedTitle;

    /**
     * Row drawn with the selected icon; it starts at 0, so the first row is marked until
     * setSelectedIndex is called.
     */
    private int selectedIndex;
    /**
     * Credit amount last parsed for the installment row, kept from one bind to the next.
     */
    private double amount;
    private String[] names;

    public String[] getNames() {
        return this.names;
    }

    public void setOnPayMethodClickListener(OnPayMethodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces names with a new array of the given size, all entries null; getNames returns this
     * array.
     */
    public void allocateNames(int size) {
        this.names = new String[size];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

    public PayMethodAdapter(FragmentActivity activity, List<PayMethodBean> payMethods) {
        activityRef = new WeakReference<FragmentActivity>(activity);
        inflater = LayoutInflater.from(activity);
        this.payMethods = payMethods;
    }


    /**
     * viewType is the bean's pay type: 0 coupon, 1 balance, 2 and 3 icon row, 4 installment, 5
     * third party. Any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CouponPayHolder(this, inflater.inflate(R.layout.list_item_map_coupon, parent, false), listener);
        } else if (viewType == 1) {
            return new BalancePayHolder(this, inflater.inflate(R.layout.list_item_map_balance, parent, false), listener);
        } else if (viewType == 2 || viewType == 3) {
            // Types 2 and 3 share one holder; type 5 inflates the same layout but gets
            // ThirdPartyPayHolder.
            return new IconPayHolder(this, inflater.inflate(R.layout.list_item_with_icon, parent, false), listener);
        } else if (viewType == 4) {
            return new InstallmentPayHolder(this, inflater.inflate(R.layout.list_item_installment, parent, false), listener);
        } else if (viewType == 5) {
            return new ThirdPartyPayHolder(this, inflater.inflate(R.layout.list_item_with_icon, parent, false), listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the pay-button and dialog listeners below can still read this bean's list after
        // bind returns.
        final PayMethodBean bean = payMethods.get(position);
        if (holder instanceof CouponPayHolder) {
            // Each branch compares against selectedIndex at bind time, so a new selection needs a
            // rebind to move the icon.
            if (position == selectedIndex) {
                ((CouponPayHolder) holder).checkView.setImageResource(R.drawable.discount_icon_sel);
            } else {
                ((CouponPayHolder) holder).checkView.setImageResource(R.drawable.discount_icon);
            }
            ((CouponPayHolder) holder).countView.setText(String.format(activityRef.get().getString(R.string.unit_coupon), bean.getResourceCount()));
        } else if (holder instanceof BalancePayHolder) {
            if (position == selectedIndex) {
                ((BalancePayHolder) holder).checkView.setImageResource(R.drawable.discount_icon_sel);
            } else {
                ((BalancePayHolder) holder).checkView.setImageResource(R.drawable.discount_icon);
            }
            ((BalancePayHolder) holder).balanceView.setText(String.format(activityRef.get().getString(R.string.balance_number), bean.getBalanceAmount()));
            // Only a value equal to the string "0" hides the xingCoin line, and GONE makes it take
            // no space.
            if (!"0".equals(bean.getXingCoin())) {
                ((BalancePayHolder) holder).xingCoinView.setVisibility(View.VISIBLE);
                ((BalancePayHolder) holder).xingCoinView.setText(String.format(activityRef.get().getString(R.string.xing_coin), String.valueOf(bean.getXingCoin()), String.valueOf(bean.getXingCoinYuan())));
            } else {
                ((BalancePayHolder) holder).xingCoinView.setVisibility(View.GONE);
            }
        } else if (holder instanceof InstallmentPayHolder) {
            final InstallmentPayHolder installmentHolder = (InstallmentPayHolder) holder;
            if (position == this.selectedIndex) {
                installmentHolder.checkView.setImageResource(R.drawable.discount_icon_sel);
            } else {
                installmentHolder.checkView.setImageResource(R.drawable.discount_icon);
            }
            // If getCredAmount is not a number, the exception is dropped and amount keeps its
            // previous value (0.0 before any successful parse).
            try {
                this.amount = Double.parseDouble(bean.getCredAmount());
            } catch (Exception ex) {

            }
            // Example: amount 1200.5 is formatted as "1200.50" before it is placed into the
            // balance_number string.
            installmentHolder.titleView.setText(String.format(activityRef.get().getString(R.string.balance_number),
                    new DecimalFormat("#0.00").format(this.amount)));
            // Finds the option whose installment matches the earlier choice. With no match, or no
            // earlier choice, the first option at index 0 is used. Example: options 3, 6 and 12
            // with installment "6" give index 1.
            int chosen = 0;
            for (int i = 0; i < bean.getInstList().size(); i++) {
                if (String.valueOf(bean.getInstList().get(i).getInstallment()).equals(this.installment)) {
                    chosen = i;
                    break;
                }
            }
            // Writing the result back makes the first option the recorded choice on the first
            // bind, so getInstallment has a value even if the dialog is never opened.
            this.installment = String.valueOf(bean.getInstList().get(chosen).getInstallment());
            installmentHolder.installmentTitleView.setText(bean.getInstList().get(chosen).getInstallmentTitle());
            // The order pay money is shown as given, without number formatting.
            installmentHolder.payMoneyView.setText(bean.getOrderPayMoney());

            // This replaces the holder's own listener on the button, so the pay button opens the
            // dialog instead of reporting a row tap.
            installmentHolder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is created on every tap.
                    final DialogView dialog = DialogView.newInstance(R.layout.dialog_installment, true);
                    // the dialog's views only exist once it has been shown
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.list);
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // An item decoration built from the c7 color and the sub_padding2 and
                            // mmmin dimensions is added to the dialog list.
                            recyclerView.addItemDecoration(new h(activityRef.get()).a(activityRef.get().getResources().getColor(R.color.c7))
                                    .c(R.dimen.sub_padding2).b(R.dimen.mmmin, R.dimen.sub_padding2).b());
                            recyclerView.setLayoutManager(layoutManager);
                            // The dialog list shows the same instList as this row, so a dialog
                            // position indexes the bean's list directly.
                            final InstallmentAdapter adapter = new InstallmentAdapter(activityRef.get(), bean.getInstList());
                            recyclerView.setAdapter(adapter);
                            adapter.setOnInstallmentSelectedListener(new OnInstallmentSelectedListener() {
                                @Override
                                public void onInstallmentSelected(View itemView, int position) {
                                    // The row is not rebound here; a later bind keeps this
                                    // choice while it is still in the list.
                                    PayMethodAdapter.this.installment = String.valueOf(bean.getInstList().get(position).getInstallment());
                                    installmentHolder.installmentTitleView.setText(bean.getInstList().get(position).getInstallmentTitle());
                                    // The dialog is dismissed after the choice is recorded, so the
                                    // first pick closes it.
                                    dialog.dismiss();
                                }
                            });
                        }
                    }, 100);
                    // show is called after the post but runs first, because the posted code only
                    // runs 100 ms later.
                    dialog.show(activityRef.get());
                }
            });

        } else if (holder instanceof ThirdPartyPayHolder) {
            ThirdPartyPayHolder thirdPartyHolder = (ThirdPartyPayHolder) holder;
            thirdPartyHolder.iconView.setImageResource(bean.getIcon());
            thirdPartyHolder.nameView.setText(bean.getPayMethodName());
            thirdPartyHolder.hintView.setText(bean.getPayHint());
            // The hint is made visible on every bind; its orange color was set once in the
            // holder's constructor.
            thirdPartyHolder.hintView.setVisibility(View.VISIBLE);

            if (position == this.selectedIndex) {
                thirdPartyHolder.checkView.setImageResource(R.drawable.discount_icon_sel);
            } else {
                thirdPartyHolder.checkView.setImageResource(R.drawable.discount_icon);
            }
        } else if (holder instanceof IconPayHolder) {
            ((IconPayHolder) holder).iconView.setImageResource(bean.getIcon());
            ((IconPayHolder) holder).nameView.setText(bean.getPayMethodName());
            ((IconPayHolder) holder).hintView.setText(bean.getPayHint());
            if (position == this.selectedIndex) {
                ((IconPayHolder) holder).checkView.setImageResource(R.drawable.discount_icon_sel);
            } else {
                ((IconPayHolder) holder).checkView.setImageResource(R.drawable.discount_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return payMethods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The pay type is used directly as the view type, so rows with the same type share
        // recycled holders.
        return payMethods.get(position).getPayType();
    }

    public void setSelectedTitle(String title) {
        this.selectedTitle = title;
    }

    /**
     * The installment value of the current choice, as text; bind and the dialog set it, and
     * getInstallment reads it.
     */
    String installment;

    public String getInstallment() {
        return this.installment;
    }

    
}
