/*
 * Stand-in for the app's backend: the wallet endpoints (white list, credit application and limit,
 * bills and repayments, bound cards) and the checkout (balance, ticket, credit and third-party
 * payment of an order). A WeChat/Alipay payment is only prepared here and stays unpaid until a
 * test calls BackendServer.markPaid.
 */
package com.seldarel.backend;

import com.seldarel.backend.BackendServer.Fail;
import com.seldarel.backend.BackendServer.Req;
import com.seldarel.backend.BackendServer.Route;
import com.seldarel.backend.Store.Card;
import com.seldarel.backend.Store.Credit;
import com.seldarel.backend.Store.FilmCoupon;
import com.seldarel.backend.Store.Order;
import com.seldarel.backend.Store.Trade;
import com.seldarel.backend.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class WalletApi {
    private static final int[] INSTALLMENTS = {1, 3, 6};
    private static final double[] INSTALLMENT_FEES = {0, 0.02, 0.04};

    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("api/wallet/walletCustomer/queryWhiteList", req -> {
            boolean white = store.user(req).whiteList;
            Map<String, Object> m = singleton("succeed", white);
            m.put("code", white ? 1 : 0);
            m.put("msg", white ? "在白名单内" : "不在白名单内");
            return m;
        });
        routes.put("api/wallet/walletCustomer/queryCreditApply", req -> {
            User u = store.user(req);
            return singleton("applyStatus", u.credit == null ? 0 : u.credit.applyStatus);
        });
        routes.put("api/wallet/walletCustomer/reApplyCreditLimit", req -> {
            User u = whiteListed(req);
            if (u.credit != null && u.credit.applyStatus == 3) throw new Fail("额度已开通");
            req.need("name");
            req.need("certiNo");
            req.need("bankCardNo");
            store.issueCode(Store.mobile(req, "sendPhone"), "credit");
            return amount(1, "发送成功");
        });
        routes.put("api/wallet/walletCustomer/getCreditLimit", req -> {
            User u = whiteListed(req);
            if (u.credit != null && u.credit.applyStatus == 3) throw new Fail("额度已开通");
            String name = req.need("name"), idCard = req.need("certiNo"), card = req.need("bankCardNo");
            String phone = Store.mobile(req, "phoneNo");
            try {
                if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证信息不正确");
                if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
                store.checkCode(phone, "credit", req.need("verifyCode"), true);
            } catch (Fail refused) {
                return amount(0, refused.getMessage()); // a refused application, as the app reads respCode
            }
            Credit c = new Credit();
            c.applyStatus = 3;
            c.limit = 3000;
            c.repayNo = 60000000L + store.random.nextInt(10000000);
            c.name = name;
            c.idCard = idCard;
            c.bankCard = card;
            c.mobile = phone;
            u.credit = c;
            Card bound = new Card();
            bound.cardNo = card;
            bound.bankName = "储蓄卡";
            u.cards.add(bound);
            return amount(1, "申请成功");
        });
        routes.put("api/wallet/walletCustomer/queryCustomer", req -> {
            Credit c = credit(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.name);
            m.put("id_card", c.idCard);
            m.put("bank_card", c.bankCard);
            m.put("mobile", c.mobile);
            m.put("amount", Store.money(c.limit));
            return m;
        });
        routes.put("api/wallet/walletAmount/getAmount", req -> {
            Credit c = credit(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("repayNo", c.repayNo);
            m.put("sceneAmount", c.limit);
            m.put("useAmount", Store.used(c));
            m.put("frozenAmount", 0);
            m.put("balance", c.limit - Store.used(c));
            return m;
        });
        routes.put("api/wallet/walletBill/amountUnset", req -> unsettled(credit(req), month(0), month(0), "1"));
        routes.put("api/wallet/walletBill/amountCurrMonthToPay", req -> unsettled(credit(req), month(-1), month(-1), "3"));
        routes.put("api/wallet/walletBill/amountOverdue", req -> unsettled(credit(req), "0000-00", month(-2), "2"));
        routes.put("api/wallet/walletBill/billListBase", req -> {
            Credit c = credit(req);
            String month = billMonth(req);
            Map<String, Object> m = new LinkedHashMap<>();
            List<Trade> open = trades(c, month, month, true);
            String desc = month.compareTo(month(0)) >= 0 ? "未出账单" : open.isEmpty() ? "已还清" : "应还账单";
            m.put("general", billList(c, "本月账单", trades(c, month, month, false)));
            m.put("detail", billList(c, desc, open));
            return m;
        });
        routes.put("api/wallet/walletBill/billListUnset", req -> {
            Credit c = credit(req);
            String month = req.params.get("billDate") == null ? month(0) : billMonth(req);
            return billList(c, "待还明细", trades(c, month, month, true));
        });
        routes.put("api/wallet/walletBill/billListOverdue", req ->
                billList(credit(req), "逾期明细", trades(credit(req), "0000-00", month(-2), true)));
        routes.put("api/wallet/walletCard/queryBindCard", req -> store.user(req).cards);
        routes.put("api/wallet/walletRepay/queryRepay", req -> {
            Credit c = credit(req);
            if (req.opt("billDate", null) == null) { // a batch repayment (repayType 4) sends no bill date
                double open = sum(trades(c, "0000-00", month(-1), true));
                return repay(open > 0 ? "8" : "5", open > 0 ? open : c.batchRepaid, open);
            }
            String month = billMonth(req);
            double open = sum(trades(c, month, month, true)), all = sum(trades(c, month, month, false));
            return repay(open > 0 ? "8" : "5", open > 0 ? open : all, sum(trades(c, "0000-00", month(-1), true)));
        });
        routes.put("api/wallet/walletRepay/repayApply", req -> {
            Credit c = repayCheck(req);
            List<Trade> due = new ArrayList<>();
            for (String date : req.need("dateList").split(",")) {
                String month = date.trim().length() >= 7 ? date.trim().substring(0, 7) : "";
                if (!month.matches("\\d{4}-\\d{2}")) throw new Fail("账单日期不正确");
                due.addAll(trades(c, month, month, true));
            }
            return settle(c, due);
        });
        routes.put("api/wallet/walletRepay/repayApplyBatch", req -> {
            Credit c = repayCheck(req);
            List<Trade> due = trades(c, "0000-00", month(-1), true);
            c.batchRepaid = sum(due);
            return settle(c, due);
        });
        routes.put("api/pay/V3/getUserBalance", this::balance);
        routes.put("api/pay/updatePayType", this::pay);
    }

    private Object balance(Req req) {
        User u = store.user(req);
        double money;
        try {
            money = Double.parseDouble(req.need("money"));
        } catch (NumberFormatException e) {
            throw new Fail("金额不正确");
        }
        boolean open = u.credit != null && u.credit.applyStatus == 3;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cash", Store.money(u.cash));
        m.put("xingCoin", String.valueOf(u.xingCoin));
        m.put("xingCoinRate", String.valueOf(Store.XINGCOIN_RATE));
        int tickets = 0;
        for (FilmCoupon c : Store.tickets(u)) tickets += c.number;
        m.put("movieTickets", tickets);
        m.put("isWhite", u.whiteList ? "1" : "0");
        m.put("isOpen", open ? "1" : "0");
        m.put("payPwd", u.payPwd != null ? "1" : "0");
        m.put("credAmount", open ? Store.money(u.credit.limit - Store.used(u.credit)) : "0.00");
        List<Map<String, Object>> inst = new ArrayList<>();
        for (int i = 0; open && i < INSTALLMENTS.length; i++) {
            double fee = money * INSTALLMENT_FEES[i];
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("installment", INSTALLMENTS[i]);
            row.put("installmentTitle", INSTALLMENTS[i] == 1 ? "不分期" : INSTALLMENTS[i] + "期");
            row.put("installmentFee", Store.money(fee));
            row.put("installmentAmount", Store.money((money + fee) / INSTALLMENTS[i]));
            inst.add(row);
        }
        m.put("instList", inst);
        return m;
    }

    /** Pays a movie order (orderType 3) by balance, tickets or credit, or prepares a WeChat/Alipay payment. */
    private Object pay(Req req) {
        User u = store.user(req);
        Order o = store.order(req.need("orderId"));
        if (!o.custId.equals(u.custId)) throw new Fail("订单不存在");
        if (!"3".equals(req.need("orderType"))) throw new Fail("订单类型不符");
        if (o.status != 0) throw new Fail(o.status == 1 ? "订单已支付" : o.status == 10 ? "订单已过期" : "订单已取消");
        String payType = req.need("payType");
        Map<String, Object> m = new LinkedHashMap<>();
        switch (payType) {
            case "YE": {
                Store.checkPayPwd(u, req, "payPwd");
                if (u.cash + u.xingCoin * Store.XINGCOIN_RATE < o.pay - 0.005) throw new Fail("会员余额不足");
                double rest = o.pay - Math.min(u.cash, o.pay);
                u.cash = Math.round((u.cash - (o.pay - rest)) * 100) / 100.0;
                u.xingCoin -= (int) Math.ceil(rest / Store.XINGCOIN_RATE - 1e-6);
                break;
            }
            case "YP": {
                Store.checkPayPwd(u, req, "payPwd");
                List<FilmCoupon> tickets = Store.tickets(u);
                int need = o.seats.size(), left = 0;
                for (FilmCoupon c : tickets) left += c.number;
                if (left < need) throw new Fail("电影票余额不足");
                for (FilmCoupon c : tickets) {
                    int used = Math.min(need, c.number);
                    c.number -= used;
                    need -= used;
                }
                break;
            }
            case "SBH": {
                Store.checkPayPwd(u, req, "payPwd");
                Credit c = u.credit;
                if (c == null || c.applyStatus != 3) throw new Fail("额度未开通");
                int i = Arrays.binarySearch(INSTALLMENTS, req.num("instNumber", 1));
                if (i < 0) throw new Fail("分期数不正确");
                double total = o.pay * (1 + INSTALLMENT_FEES[i]);
                if (c.limit - Store.used(c) < total - 0.005) throw new Fail("可用额度不足");
                for (int k = 0; k < INSTALLMENTS[i]; k++) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.MONTH, k);
                    store.addTrade(c, Store.format("yyyy-MM-dd", day.getTimeInMillis()),
                            Math.round(total / INSTALLMENTS[i] * 100) / 100.0, "影票 " + o.order_no + " " + (k + 1) + "/" + INSTALLMENTS[i]);
                }
                break;
            }
            case "WX":
            case "ALI": {
                o.pending = new Store.PayPending();
                o.pending.payType = payType;
                o.pending.prepayId = "wx" + System.currentTimeMillis() + store.random.nextInt(1000);
                String nonce = Long.toHexString(store.random.nextLong());
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                m.put("appId", "wxstandin0000000");
                m.put("partnerId", "1900000000");
                m.put("prepayId", o.pending.prepayId);
                m.put("packageValue", "Sign=WXPay");
                m.put("nonceStr", nonce);
                m.put("timestamp", time);
                // In this stub both signs are random hex, computed from none of the other fields,
                // while WeChat Pay expects paySign to be a signature over the request's fields
                // made with the merchant key, and Alipay expects the order string's sign to be a
                // signature over the other order fields.
                m.put("paySign", "WX".equals(payType)
                        ? Long.toHexString(store.random.nextLong()).toUpperCase()
                        : "out_trade_no=\"" + o.order_no + "\"&subject=\"电影票\"&total_fee=\"" + Store.money(o.pay)
                        + "\"&notify_url=\"" + store.base + "api/pay/notify\"&sign=\"" + Long.toHexString(store.random.nextLong()) + "\"");
                return m;
            }
            default:
                throw new Fail("支付方式不正确");
        }
        store.paid(o, payType);
        return m;
    }

    private User whiteListed(Req req) {
        User u = store.user(req);
        if (!u.whiteList) throw new Fail("暂未开放额度申请");
        return u;
    }

    private Credit credit(Req req) {
        User u = store.user(req);
        if (u.credit == null || u.credit.applyStatus != 3) throw new Fail("额度未开通");
        return u.credit;
    }

    private Credit repayCheck(Req req) {
        User u = store.user(req);
        Credit c = credit(req);
        if (!String.valueOf(c.repayNo).equals(req.need("repayNo"))) throw new Fail("还款编号不正确");
        if (u.cards.isEmpty()) throw new Fail("请先绑定银行卡");
        Store.checkPayPwd(u, req, ""); // the repayment's pay code comes under a blank field name
        return c;
    }

    /** Repays the trades from the bound card. */
    private Map<String, Object> settle(Credit c, List<Trade> due) {
        if (due.isEmpty()) throw new Fail("没有待还账单");
        for (Trade t : due) t.repaid = true;
        return repay("5", sum(due), sum(trades(c, "0000-00", month(-1), true)));
    }

    /** "yyyy-MM" of this month plus offset. */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return Store.format("yyyy-MM", c.getTimeInMillis());
    }

    private static String billMonth(Req req) {
        String date = req.need("billDate");
        if (!date.matches("\\d{4}-\\d{2}(-\\d{2})?")) throw new Fail("账单日期不正确");
        return date.substring(0, 7);
    }

    /** Trades of the months from..to ("yyyy-MM"), only the unpaid ones if open. */
    private static List<Trade> trades(Credit c, String from, String to, boolean open) {
        List<Trade> list = new ArrayList<>();
        for (Trade t : c.trades) {
            String m = t.date.substring(0, 7);
            if (m.compareTo(from) >= 0 && m.compareTo(to) <= 0 && (!open || !t.repaid)) list.add(t);
        }
        return list;
    }

    private static double sum(List<Trade> trades) {
        double sum = 0;
        for (Trade t : trades) sum += t.amount;
        return Math.round(sum * 100) / 100.0;
    }

    private static Map<String, Object> unsettled(Credit c, String from, String to, String type) {
        List<Trade> open = trades(c, from, to, true);
        TreeSet<String> months = new TreeSet<>();
        for (Trade t : open) months.add(t.date.substring(0, 7) + "-01");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bilAmount", Store.money(sum(open)));
        m.put("billDate", months.isEmpty() ? to + "-01" : months.first());
        m.put("billDateList", new ArrayList<>(months));
        m.put("amountUnit", "元");
        m.put("billType", type);
        return m;
    }

    private static Map<String, Object> billList(Credit c, String desc, List<Trade> trades) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Trade t : trades) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", Store.money(t.amount));
            row.put("viewDate", t.date);
            row.put("desc", t.desc + (t.repaid ? "（已还）" : ""));
            rows.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("repayNo", String.valueOf(c.repayNo));
        m.put("desc", desc);
        m.put("amountUnit", "元");
        m.put("totalAmount", Store.money(sum(trades)));
        m.put("billDeatailViewListVo", rows);
        return m;
    }

    private static Map<String, Object> repay(String code, double amount, double unset) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", code);
        m.put("respMsg", "5".equals(code) ? "已还款" : "待还款");
        m.put("repayAmount", Store.money(amount));
        m.put("unsetAmount", Store.money(unset));
        return m;
    }

    private static Map<String, Object> amount(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", code);
        m.put("respMsg", msg);
        return m;
    }

    private static Map<String, Object> singleton(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
