/*
 * Stand-in for the app's backend: the account endpoints (SMS codes, login, register, passwords,
 * profile and portrait, messages, coupons, daily sign-in).
 */
package com.seldarel.backend;

import com.seldarel.backend.BackendServer.Fail;
import com.seldarel.backend.BackendServer.Req;
import com.seldarel.backend.BackendServer.Route;
import com.seldarel.backend.Store.FilmCoupon;
import com.seldarel.backend.Store.MallCoupon;
import com.seldarel.backend.Store.Msg;
import com.seldarel.backend.Store.SignReward;
import com.seldarel.backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("api/user/getVerifyCode", req -> {
            String mobile = Store.mobile(req, "mobile");
            String type = req.need("type");
            User u = store.byMobile(mobile);
            if ("2".equals(type)) {
                if (u != null) throw new Fail("该手机号已注册");
            } else if ("1".equals(type) || "3".equals(type) || "4".equals(type)) {
                if (u == null) throw new Fail("该手机号未注册");
            } else {
                throw new Fail("验证码类型不正确");
            }
            store.issueCode(mobile, type);
            return null;
        });
        routes.put("api/user/accountCheck", req -> {
            String mobile = Store.mobile(req, "mobile");
            String type = req.need("type");
            store.checkCode(mobile, type, req.need("verifyCode"), false);
            if ("2".equals(type) && store.byMobile(mobile) != null) throw new Fail("该手机号已注册");
            if (!"2".equals(type) && store.byMobile(mobile) == null) throw new Fail("该手机号未注册");
            return null;
        });
        routes.put("api/user/login", req -> {
            String mobile = req.need("loginName");
            User u = store.byMobile(mobile);
            String code = req.opt("verifyCode", null);
            if (code != null) {
                if (u == null) throw new Fail("该手机号未注册");
                store.checkCode(mobile, "1", code, true);
            } else if (u == null || !req.need("password").equalsIgnoreCase(u.password)) {
                throw new Fail("账号或密码错误");
            }
            return userBean(u, store.login(u));
        });
        routes.put("api/user/register", req -> {
            String mobile = Store.mobile(req, "mobile");
            String password = digest(req);
            if (store.byMobile(mobile) != null) throw new Fail("该手机号已注册");
            store.checkCode(mobile, "2", req.need("verifyCode"), true);
            User u = new User();
            u.custId = String.valueOf(++store.nextId);
            u.custNbr = "C" + u.custId;
            u.mobile = mobile;
            u.nickName = "用户" + mobile.substring(7);
            u.sex = "0";
            u.level = "1";
            u.password = password;
            u.headPicUrl = store.base + "img/portrait_default.png";
            Msg welcome = new Msg();
            welcome.id = String.valueOf(++store.nextId);
            welcome.status = "0";
            welcome.content = "欢迎注册，祝您购物观影愉快！";
            welcome.addtime = Store.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            u.msgs.add(welcome);
            store.users.put(u.custId, u);
            return null;
        });
        routes.put("api/user/resetLoginPwd", req -> {
            String mobile = Store.mobile(req, "mobile");
            String password = digest(req);
            User u = store.byMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            store.checkCode(mobile, "3", req.need("verifyCode"), true);
            u.password = password;
            return null;
        });
        routes.put("api/user/resetPayPwd", req -> {
            String mobile = Store.mobile(req, "mobile");
            String password = digest(req);
            User u = store.byMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            store.checkCode(mobile, "4", req.need("verifyCode"), true);
            u.payPwd = password;
            return null;
        });
        routes.put("api/user/logout", req -> {
            store.user(req);
            store.tokens.remove(req.params.get("token"));
            return null;
        });
        routes.put("api/user/getUserInfo", req -> userBean(store.user(req), req.params.get("token")));
        routes.put("api/user/updateUserInfo", req -> {
            User u = store.user(req);
            String name = req.opt("userName", null), sex = req.opt("sex", null);
            if (name == null && sex == null) throw new Fail("缺少参数userName或sex");
            if (name != null && name.length() > 20) throw new Fail("昵称不能超过20个字");
            if (sex != null && !sex.equals("1") && !sex.equals("2")) throw new Fail("性别不正确");
            if (name != null) u.nickName = name;
            if (sex != null) u.sex = sex;
            return null;
        });
        routes.put("api/user/uploadPortrait", req -> {
            User u = store.user(req);
            if (req.files.isEmpty()) throw new Fail("缺少头像文件");
            String path = "portrait/" + u.custId + "_" + (++store.nextId) + ".jpg";
            store.portraits.put(path, req.files.values().iterator().next());
            u.headPicUrl = store.base + path;
            return value(u.headPicUrl);
        });
        routes.put("api/mall/user/getMyPortrait", req -> value(store.user(req).headPicUrl));
        routes.put("api/mall/user/getMyLikes", req -> {
            store.user(req);
            Map<String, Object> likes = new LinkedHashMap<>();
            List<Store.Goods> top = Store.sorted(store.seed.goods, Comparator.comparingInt(g -> g.popularity), true);
            likes.put("list", top.subList(0, Math.min(6, top.size())));
            return likes;
        });
        routes.put("api/mall/user/getMyMsgCounts", req -> {
            int unread = 0;
            for (Msg m : store.user(req).msgs) if ("0".equals(m.status)) unread++;
            return value(String.valueOf(unread));
        });
        routes.put("api/mall/user/getMyMsgs", req ->
                Store.page(Store.sorted(store.user(req).msgs, Comparator.comparing(m -> m.addtime), true), req, 10));
        routes.put("api/mall/user/updateMsgToRead", req -> {
            for (Msg m : store.user(req).msgs) m.status = "1";
            return null;
        });
        routes.put("api/user/getMovieCoupon", req -> {
            User u = store.user(req);
            String today = Store.format("yyyy-MM-dd", System.currentTimeMillis());
            for (FilmCoupon c : u.filmCoupons) if (c.expDate.compareTo(today) < 0) c.isEff = "0";
            return u.filmCoupons;
        });
        routes.put("api/user/useResCoupon", req -> {
            User u = store.user(req);
            String id = req.need("id"), type = req.need("type");
            for (FilmCoupon c : u.filmCoupons) {
                if (!c.id.equals(id) || !c.type.equals(type)) continue;
                if ("1".equals(c.type)) throw new Fail("该券请在购票时使用");
                if (!"1".equals(c.isEff) || c.expDate.compareTo(Store.format("yyyy-MM-dd", System.currentTimeMillis())) < 0)
                    throw new Fail("该券已失效");
                if (c.number <= 0) throw new Fail("该券已用完");
                c.number--;
                System.out.println("[backend] SMS to " + u.mobile + ": " + c.name + " code " + store.random.nextInt(100000000));
                return null;
            }
            throw new Fail("券不存在");
        });
        routes.put("api/user/exchangeMovieCoupon", req -> {
            User u = store.user(req);
            FilmCoupon code = store.couponCodes.remove(req.need("code"));
            if (code == null) throw new Fail("兑换码无效或已使用");
            FilmCoupon c = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(code), FilmCoupon.class);
            c.id = String.valueOf(++store.nextId);
            u.filmCoupons.add(c);
            return null;
        });
        routes.put("api/mall/user/getMyCoupons", req -> {
            User u = store.user(req);
            String today = Store.format("yyyy-MM-dd", System.currentTimeMillis());
            for (MallCoupon c : u.mallCoupons) if ("0".equals(c.status) && c.couponEndTime.compareTo(today) < 0) c.status = "-1";
            return Store.page(u.mallCoupons, req, 10);
        });
        routes.put("api/user/sign/getUserSignList", req -> {
            User u = store.user(req);
            int streak = streak(u);
            List<Map<String, Object>> days = new ArrayList<>();
            for (SignReward r : store.seed.signRewards) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("days", r.days);
                day.put("number", r.number);
                day.put("type", r.type);
                day.put("signed", r.days <= streak);
                day.put("goodsId", r.goodsId);
                day.put("classPk", r.classPk);
                days.add(day);
            }
            return days;
        });
        routes.put("api/user/sign/userSign", req -> {
            User u = store.user(req);
            String today = Store.format("yyyy-MM-dd", System.currentTimeMillis());
            if (today.equals(u.lastSignDate)) throw new Fail("今天已经签到过了");
            int streak = streak(u) % store.seed.signRewards.size() + 1;
            SignReward r = store.seed.signRewards.get(streak - 1);
            if (r.type.contains("星币")) u.xingCoin += r.number;
            else u.energy += r.number;
            u.signStreak = streak;
            u.lastSignDate = today;
            return null;
        });
    }

    /** Days signed in a row up to today or yesterday; a finished week starts again at 0. */
    private int streak(User u) {
        long now = System.currentTimeMillis();
        String today = Store.format("yyyy-MM-dd", now), yesterday = Store.format("yyyy-MM-dd", now - 86400000L);
        if (today.equals(u.lastSignDate)) return u.signStreak;
        if (yesterday.equals(u.lastSignDate) && u.signStreak < store.seed.signRewards.size()) return u.signStreak;
        return 0;
    }

    /** The password digest PasswordEncoder makes: 32 hex characters. */
    private static String digest(Req req) {
        String password = req.need("password");
        if (!password.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确");
        return password.toLowerCase();
    }

    private static Map<String, String> value(String value) {
        return Collections.singletonMap("value", value);
    }

    static Map<String, Object> userBean(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("custNbr", u.custNbr);
        m.put("custId", u.custId);
        m.put("custName", u.custName);
        m.put("nickName", u.nickName);
        m.put("sex", u.sex);
        m.put("sexName", "1".equals(u.sex) ? "男" : "2".equals(u.sex) ? "女" : "");
        m.put("mobile", u.mobile);
        m.put("level", u.level);
        m.put("cash", Store.money(u.cash));
        m.put("lastLoginTime", u.lastLoginTime);
        m.put("token", token);
        m.put("headPicUrl", u.headPicUrl);
        m.put("energy", String.valueOf(u.energy));
        m.put("xingCoin", String.valueOf(u.xingCoin));
        return m;
    }
}
