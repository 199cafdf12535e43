/*
 * Wraps the wallet credit, bill, bound-card and repayment endpoints of IWalletSBHService in
 * asynchronous calls that report back through a ResultCallback. Each public method builds one
 * form-encoded POST from the caller's params map, enqueues it and returns at once. The outcome
 * arrives later through onSuccess or onError. Transport failures go through notifyNetworkError.
 * Responses are judged either by handleResponse or by an inline check that ignores the body's
 * isSucceed flag. The only state is the Retrofit proxy created in the constructor, which every
 * method shares.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CardBean;
import com.seldarel.models.CreditAmountBean;
import com.seldarel.models.RepayBean;
import com.seldarel.models.UnsettledBillVO;
import com.seldarel.models.WalletBillBean;
import com.seldarel.models.WalletBillListBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class WalletSBHService {
    /**
     * Retrofit proxy built once from the client; each method asks it for a fresh Call, because a
     * Retrofit Call can be enqueued only once.
     */
    private IWalletSBHService api;

    public WalletSBHService(NetworkClient mClient) {
        this.api = mClient.createService(IWalletSBHService.class);
    }

    /**
     * Shared success rule for the methods that use it. onError gets the code "Server Error" when
     * the HTTP status is not 2xx, the body is missing, or the body's isSucceed() is false;
     * otherwise onSuccess gets the whole wrapper. Response is raw here, so the body is cast to
     * BaseDataBean, which every caller's response type is. Example: an HTTP 200 whose body reports
     * failure with msg "limit" yields onError("Server Error", "limit").
     */
    private void handleResponse(Response response, ResultCallback resultCallback){
        if (!response.isSuccess() || response.body()==null || !((BaseDataBean)response.body()).isSucceed()){
            // Retrofit leaves body() null on a non-2xx status, so msg is empty there and carries
            // the server's text only when a 2xx body reports failure.
            String msg=response.body() != null
                    ? ((BaseDataBean)response.body()).getMsg()
                    : "";
            resultCallback.onError("Server Error",msg);
        }else {
            resultCallback.onSuccess(response.body());
        }
    }
    /**
     * Credit amount lookup; because it goes through handleResponse, a body that reports failure
     * reaches onError rather than onSuccess.
     */
    public void queryCreditAmount(Map<String, String> params, final ResultCallback<BaseDataBean<CreditAmountBean>> callback) {
        api.getCreditAmount(params).enqueue(new Callback<BaseDataBean<CreditAmountBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<CreditAmountBean>> call, Response<BaseDataBean<CreditAmountBean>> response) {
                handleResponse(response,callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<CreditAmountBean>> call, Throwable t) {
                // Retrofit calls onFailure for transport errors and for responses it could not
                // read; the throwable is not passed on, only a generic localized message.
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Unlike handleResponse, this inline check ignores isSucceed(). An HTTP 200 body that reports
     * failure still goes to onSuccess, so the caller must inspect it. queryOverdueAmount,
     * queryUnsetAmount and queryBillList repeat the same check.
     */
    public void queryCurMonthAmount(Map<String, String> params, final ResultCallback<BaseDataBean<UnsettledBillVO>> callback) {
        api.getCurMonthAmount(params).enqueue(new Callback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UnsettledBillVO>> call, Response<BaseDataBean<UnsettledBillVO>> response) {
                if (!response.isSuccess() || response.body()==null){
                    String msg=response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error",msg);
                }else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UnsettledBillVO>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Same handling as queryCurMonthAmount, against the overdue-amount endpoint.
     */
    public void queryOverdueAmount(Map<String, String> params, final ResultCallback<BaseDataBean<UnsettledBillVO>> callback) {
        api.getOverdueAmount(params).enqueue(new Callback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UnsettledBillVO>> call, Response<BaseDataBean<UnsettledBillVO>> response) {
                if (!response.isSuccess() || response.body()==null){
                    String msg=response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error",msg);
                }else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UnsettledBillVO>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Same handling as queryCurMonthAmount, against the unsettled-amount endpoint.
     */
    public void queryUnsetAmount(Map<String, String> params, final ResultCallback<BaseDataBean<UnsettledBillVO>> callback) {
        api.getUnsetAmount(params).enqueue(new Callback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UnsettledBillVO>> call, Response<BaseDataBean<UnsettledBillVO>> response) {
                if (!response.isSuccess() || response.body()==null){
                    String msg=response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error",msg);
                }else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UnsettledBillVO>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Bill records: only a non-2xx status or a null body leads to onError; the body's own success
     * flag is left to the caller.
     */
    public void queryBillList(Map<String, String> params, final ResultCallback<BaseDataBean<WalletBillBean>> callback) {
        api.getBillList(params).enqueue(new Callback<BaseDataBean<WalletBillBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<WalletBillBean>> call, Response<BaseDataBean<WalletBillBean>> response) {
                if (!response.isSuccess() || response.body()==null){
                    String msg=response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error",msg);
                }else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<WalletBillBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Unsettled bill detail, judged by handleResponse, so a body with isSucceed() false goes to
     * onError.
     */
    public void queryUnsetBillList(Map<String, String> params, final ResultCallback<BaseDataBean<WalletBillListBean>> callback) {
        api.getUnsetBillList(params).enqueue(new Callback<BaseDataBean<WalletBillListBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<WalletBillListBean>> call, Response<BaseDataBean<WalletBillListBean>> response) {
                handleResponse(response,callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<WalletBillListBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Bound cards arrive as a list inside the wrapper. Under handleResponse an empty list with
     * isSucceed() true still counts as success.
     */
    public void queryBindCardList(Map<String, String> params, final ResultCallback<BaseDataBean<List<CardBean>>> callback) {
        api.getBindCardList(params).enqueue(new Callback<BaseDataBean<List<CardBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<CardBean>>> call, Response<BaseDataBean<List<CardBean>>> response) {
                handleResponse(response,callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<CardBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * The error branch covers a non-successful HTTP status, a missing body, or a body whose isSucceed() is false.
     * It does not go through handleResponse.
     */
    public void applyRepay(Map<String, String> params, final ResultCallback<BaseDataBean<RepayBean>> callback) {
        // The inline test matches handleResponse condition for condition; the typed response lets
        // it call isSucceed() and getMsg() without a cast.
        api.repayApply(params).enqueue(new Callback<BaseDataBean<RepayBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<RepayBean>> call, Response<BaseDataBean<RepayBean>> response) {
                if (!response.isSuccess() || response.body()==null || !response.body().isSucceed()){
                    String msg=response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error",msg);
                }else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<RepayBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Looks up a repayment's state under the same handleResponse rule as the other repayment
     * calls.
     */
    public void queryRepay(Map<String, String> params, final ResultCallback<BaseDataBean<RepayBean>> callback) {
        api.queryRepay(params).enqueue(new Callback<BaseDataBean<RepayBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<RepayBean>> call, Response<BaseDataBean<RepayBean>> response) {
                handleResponse(response,callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<RepayBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Batch repayment request through handleResponse. The params map is form-encoded as given, so
     * every field the server needs for the batch must already be in it.
     */
    public void applyRepayBatch(Map<String, String> params, final ResultCallback<BaseDataBean<RepayBean>> callback) {
        api.repayApplyBatch(params).enqueue(new Callback<BaseDataBean<RepayBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<RepayBean>> call, Response<BaseDataBean<RepayBean>> response) {
                handleResponse(response,callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<RepayBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    // 获取服务器相应异常，网络出现异常的时候通知前端
    final void notifyNetworkError(ResultCallback callback) {
        // Reads the string through the application context, so no activity is needed. The code
        // "NetWork Error" lets callers tell transport failures apart from the "Server Error" code
        // used for bad responses.
        callback.onError("NetWork Error", SmiApp.getAppContext().getString(R.string.network_error));
    }

    public interface IWalletSBHService {
        // 刷新钱包仓库资金信息
        @FormUrlEncoded
        @POST("api/wallet/walletAmount/getAmount/")
        Call<BaseDataBean<CreditAmountBean>> getCreditAmount(@FieldMap Map<String,String> params);
        // 刷新当前月份待还资金
        @FormUrlEncoded
        @POST("api/wallet/walletBill/amountCurrMonthToPay/")
        Call<BaseDataBean<UnsettledBillVO>> getCurMonthAmount(@FieldMap Map<String,String> params);
        // 刷新逾期资金
        @FormUrlEncoded
        @POST("api/wallet/walletBill/amountOverdue/")
        Call<BaseDataBean<UnsettledBillVO>> getOverdueAmount(@FieldMap Map<String,String> params);
        // 刷新未出账单信息
        @FormUrlEncoded
        @POST("api/wallet/walletBill/amountUnset/")
        Call<BaseDataBean<UnsettledBillVO>> getUnsetAmount(@FieldMap Map<String,String> params);

        // 获取账单记录
        @FormUrlEncoded
        @POST("api/wallet/walletBill/billListBase/")
        Call<BaseDataBean<WalletBillBean>> getBillList(@FieldMap Map<String,String> params);
        // 获取未出账单还款明细
        @FormUrlEncoded
        @POST("api/wallet/walletBill/billListUnset/")
        Call<BaseDataBean<WalletBillListBean>> getUnsetBillList(@FieldMap Map<String,String> params);
        // 获取逾期账单明细
        @FormUrlEncoded
        @POST("api/wallet/walletBill/billListOverdue/")
        Call<BaseDataBean<WalletBillListBean>> getOverdueBillList(@FieldMap Map<String,String> params);
        // 获取绑定卡列表
        @FormUrlEncoded
        @POST("api/wallet/walletCard/queryBindCard/")
        Call<BaseDataBean<List<CardBean>>> getBindCardList(@FieldMap Map<String,String> params);

        // 申请还款
        @FormUrlEncoded
        @POST("api/wallet/walletRepay/repayApply/")
        Call<BaseDataBean<RepayBean>> repayApply(@FieldMap Map<String,String> params);
        // 查询还款
        @FormUrlEncoded
        @POST("api/wallet/walletRepay/queryRepay/")
        Call<BaseDataBean<RepayBean>> queryRepay(@FieldMap Map<String,String> params);
        // 申请批量还款
        @FormUrlEncoded
        @POST("api/wallet/walletRepay/repayApplyBatch/")
        Call<BaseDataBean<RepayBean>> repayApplyBatch(@FieldMap Map<String,String> params);
    }
}
