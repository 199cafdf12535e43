/*
 * Stand-in for the app's backend: the data it keeps in memory, seeded from backend/*.json on the
 * class path ("{base}" in the seed text is the server's own base URL), and the checks shared by
 * the endpoint classes. Callers hold the Store's lock.
 */
package com.seldarel.backend;

import com.google.gson.reflect.TypeToken;
import com.seldarel.backend.BackendServer.Fail;
import com.seldarel.backend.BackendServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class Store {

    static class User {
        String custId, custNbr, custName, nickName, sex, mobile, level, headPicUrl, lastLoginTime;
        String password, payPwd;
        double cash;
        int xingCoin, energy;
        boolean whiteList;
        Credit credit;
        List<Card> cards = new ArrayList<>();
        List<Msg> msgs = new ArrayList<>();
        List<FilmCoupon> filmCoupons = new ArrayList<>();
        List<MallCoupon> mallCoupons = new ArrayList<>();
        int signStreak;
        String lastSignDate;
    }

    static class Credit {
        int applyStatus;
        double limit;
        long repayNo;
        /** What the last batch repayment settled. */
        double batchRepaid;
        String name, idCard, bankCard, mobile;
        List<Trade> trades = new ArrayList<>();
        /** Seed only: trades given by month offset from now. */
        List<Map<String, String>> seedTrades = new ArrayList<>();
    }

    static class Trade {
        String date, desc;
        double amount;
        boolean repaid;
    }

    static class Card {
        String cardNo, bankName;
    }

    static class Msg {
        String id, status, content, addtime;
    }

    static class FilmCoupon {
        String id, type, isEff, name, unit, desc, expDate;
        int number;
    }

    static class MallCoupon {
        String id, status, couponEndTime, couponAmount, couponLimitAmount;
    }

    static class Goods {
        String goodId, goodName, goodPrice, goodInventory, goodPicUrl, goodDetailUrl, originalPrice, goodsSalenum;
        String classId, cinemaId;
        int popularity;
    }

    static class GoodsClass {
        String classId, className, classPicUrl;
        String parentId;
    }

    static class Advert {
        String id, title, picUrl, detailUrl, type, seq;
        List<String> goods = new ArrayList<>();
    }

    static class SignReward {
        int days, number;
        String type, goodsId, classPk;
    }

    static class Film {
        String aid, title, litpic, director, artist, duration, myscores, sort, scores, description;
        int releaseInDays;
        List<String> covers = new ArrayList<>();
    }

    static class Cinema {
        String aid, title, shorttitle, litpic, address, cinemaid, arcrank, area, favourprice, city_id;
        int wifi, glass, favourable;
    }

    static class Hall {
        String hall_id, hall_name;
        List<String> rows = new ArrayList<>();
    }

    static class Session {
        String seq_no, cinemaid, hall_id, film_id, time, language, dimensional, sale_price, standard_price;
        int day, is_imax;
    }

    static class Order {
        int order_id;
        String order_no, custId, seq_no, mobile, validation_code, payType;
        List<String> seats = new ArrayList<>();
        int status;
        long addTime, lockUntil;
        double total, pay, fee;
        PayPending pending;
    }

    static class PayPending {
        String payType, prepayId;
    }

    static class Sms {
        String code, type;
        long until;
    }

    static class Seed {
        List<User> users;
        List<Goods> goods;
        List<GoodsClass> classes;
        List<Advert> adverts;
        List<SignReward> signRewards;
        List<FilmCoupon> couponCodes;
        List<Map<String, String>> cities;
        List<Film> films;
        List<Cinema> cinemas;
        List<Hall> halls;
        List<Session> sessions;
        List<Map<String, String>> banners;
        Map<String, Object> version;
    }

    static final long LOCK_MS = 15 * 60 * 1000L;
    static final double XINGCOIN_RATE = 0.01;

    final String base;
    final SecureRandom random = new SecureRandom();
    final Seed seed = new Seed();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, FilmCoupon> couponCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> portraits = new HashMap<>();
    final List<Map<String, String>> analytics = new ArrayList<>();
    int nextOrderId = 1000, nextId = 10000;

    Store(String base) {
        this.base = base;
        Seed shop = load("shop.json"), account = load("users.json"), movie = load("movie.json");
        seed.goods = shop.goods;
        seed.classes = shop.classes;
        seed.adverts = shop.adverts;
        seed.signRewards = shop.signRewards;
        seed.version = shop.version;
        seed.couponCodes = account.couponCodes;
        seed.cities = movie.cities;
        seed.films = movie.films;
        seed.cinemas = movie.cinemas;
        seed.halls = movie.halls;
        seed.sessions = movie.sessions;
        seed.banners = movie.banners;
        for (FilmCoupon c : seed.couponCodes) couponCodes.put(c.id, c);
        for (User u : account.users) {
            users.put(u.custId, u);
            if (u.credit != null) {
                for (Map<String, String> t : u.credit.seedTrades) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.MONTH, Integer.parseInt(t.get("month")));
                    day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(t.get("day")));
                    addTrade(u.credit, format("yyyy-MM-dd", day.getTimeInMillis()), Double.parseDouble(t.get("amount")), t.get("desc"));
                }
            }
        }
    }

    private Seed load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("seed file backend/" + name + " is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            return BackendServer.GSON.fromJson(text, new TypeToken<Seed>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, tokens, codes

    User user(Req req) {
        String custId = tokens.get(req.params.get("token"));
        if (custId == null) throw new Fail("登录已失效，请重新登录");
        return users.get(custId);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.custId);
        u.lastLoginTime = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        return token;
    }

    static String mobile(Req req, String key) {
        String mobile = req.need(key);
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        return mobile;
    }

    String issueCode(String mobile, String type) {
        Sms s = new Sms();
        s.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        s.type = type;
        s.until = System.currentTimeMillis() + 10 * 60 * 1000L;
        sms.put(mobile, s);
        System.out.println("[backend] SMS to " + mobile + " (type " + type + "): code " + s.code);
        return s.code;
    }

    /** Checks the code last sent to mobile for this purpose; consume makes it single-use. */
    void checkCode(String mobile, String type, String code, boolean consume) {
        Sms s = sms.get(mobile);
        if (s == null || !s.code.equals(code) || (type != null && !type.equals(s.type))
                || s.until < System.currentTimeMillis()) throw new Fail("验证码错误或已过期");
        if (consume) sms.remove(mobile);
    }

    /** Checks the pay password that the app sends under the given field. */
    static void checkPayPwd(User u, Req req, String field) {
        String pwd = req.params.get(field);
        if (u.payPwd == null) throw new Fail("请先设置支付密码");
        if (pwd == null || !pwd.equalsIgnoreCase(u.payPwd)) throw new Fail("支付密码错误");
    }

    /** The user's film-ticket coupons (type 1) valid today: the tickets left on them are the balance's movieTickets. */
    static List<FilmCoupon> tickets(User u) {
        String today = format("yyyy-MM-dd", System.currentTimeMillis());
        List<FilmCoupon> valid = new ArrayList<>();
        for (FilmCoupon c : u.filmCoupons) {
            if ("1".equals(c.type) && "1".equals(c.isEff) && c.expDate.compareTo(today) >= 0 && c.number > 0) valid.add(c);
        }
        return valid;
    }

    // ---- lists

    /** {currentPage, pageSize, totalCount, list} as PageBaseBean reads it. */
    static Map<String, Object> page(List<?> all, Req req, int defSize) {
        int pageSize = Math.max(1, req.num("pageSize", defSize));
        int current = Math.max(1, req.num("currentPage", 1));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPage", current);
        page.put("pageSize", pageSize);
        page.put("totalCount", all.size());
        int from = Math.min(all.size(), (current - 1) * pageSize);
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return page;
    }

    static <T> List<T> sorted(List<T> list, Comparator<T> order, boolean desc) {
        List<T> copy = new ArrayList<>(list);
        copy.sort(desc ? order.reversed() : order);
        return copy;
    }

    Goods goods(String id) {
        for (Goods g : seed.goods) if (g.goodId.equals(id)) return g;
        return null;
    }

    Film film(String aid) {
        for (Film f : seed.films) if (f.aid.equals(aid)) return f;
        return null;
    }

    Cinema cinema(String id) {
        for (Cinema c : seed.cinemas) if (c.cinemaid.equals(id)) return c;
        return null;
    }

    Hall hall(String id) {
        for (Hall h : seed.halls) if (h.hall_id.equals(id)) return h;
        return null;
    }

    Session session(String seqNo) {
        for (Session s : seed.sessions) if (s.seq_no.equals(seqNo)) return s;
        return null;
    }

    /** Start of a session in epoch ms: its day offset from today and its "HH:mm". */
    static long showTime(Session s) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, s.day);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s.time.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(s.time.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long releaseTime(Film f) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, f.releaseInDays);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    // ---- credit

    void addTrade(Credit credit, String date, double amount, String desc) {
        Trade t = new Trade();
        t.date = date;
        t.amount = amount;
        t.desc = desc;
        credit.trades.add(t);
    }

    static double used(Credit credit) {
        double sum = 0;
        for (Trade t : credit.trades) if (!t.repaid) sum += t.amount;
        return Math.round(sum * 100) / 100.0;
    }

    // ---- orders

    Order order(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** Unpaid orders whose lock ran out are timed out, which frees their seats. */
    void expireOrders() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) {
            if (o.status == 0 && o.lockUntil < now) o.status = 10;
        }
    }

    /** Seats of a session held by an unpaid order in time or by a paid one. */
    List<String> takenSeats(String seqNo, Order except) {
        List<String> taken = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o != except && o.seq_no.equals(seqNo) && (o.status == 0 || o.status == 1)) taken.addAll(o.seats);
        }
        return taken;
    }

    void paid(Order o, String payType) {
        o.status = 1;
        o.payType = payType;
        o.pending = null;
        o.validation_code = String.format(Locale.US, "%08d,%06d", random.nextInt(100000000), random.nextInt(1000000));
    }

    boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.pending == null || o.status != 0) return false;
        paid(o, o.pending.payType);
        return true;
    }

    // ---- analytics

    String analytics(boolean upload, Map<String, String> params) {
        String config = "{\"sendOnStart\":1,\"sendInterval\":600,\"maxLogCount\":20,\"tryCount\":3,\"netType\":0}";
        if (!upload) return "{\"sendConfig\":" + config + "}";
        String log = params.get("log");
        if (log == null || params.get("dc") == null) return "{\"code\":1,\"msg\":\"缺少参数dc或log\"}";
        for (String record : BackendServer.decode(log).split("\\{\\}")) {
            String[] f = record.split("<>", -1);
            if (f.length < 7) continue;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("sessionId", BackendServer.decode(f[0]));
            r.put("timestamp", BackendServer.decode(f[1]));
            r.put("eventId", BackendServer.decode(f[2]));
            StringBuilder args = new StringBuilder();
            for (String pair : BackendServer.decode(f[3]).split("\\[\\]")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                args.append(args.length() > 0 ? "&" : "").append(BackendServer.decode(pair.substring(0, Math.max(eq, 0))))
                        .append('=').append(BackendServer.decode(pair.substring(eq + 1)));
            }
            r.put("args", args.toString());
            r.put("value", BackendServer.decode(f[4]));
            r.put("gpsX", f[5]);
            r.put("gpsY", f[6]);
            r.put("dc", params.get("dc"));
            analytics.add(r);
        }
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"sendConfig\":" + config + "}}";
    }
}
