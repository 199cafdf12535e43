/*
 * Stand-in for the app's backend: the movie-ticket endpoints (cities, cinemas, films, sessions,
 * seat maps, seat locks and ticket orders). Seats are held by an unpaid order for 15 minutes and
 * freed when it is cancelled or its time runs out.
 */
package com.seldarel.backend;

import com.seldarel.backend.BackendServer.Fail;
import com.seldarel.backend.BackendServer.Req;
import com.seldarel.backend.BackendServer.Route;
import com.seldarel.backend.Store.Cinema;
import com.seldarel.backend.Store.Film;
import com.seldarel.backend.Store.Hall;
import com.seldarel.backend.Store.Order;
import com.seldarel.backend.Store.Session;
import com.seldarel.backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MovieApi {
    private static final double SERVICE_FEE = 2;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] REMARK = {"今天", "明天", "后天"};

    private final Store store;

    MovieApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("api/movie/address/getCityList", req -> store.seed.cities);
        routes.put("api/movie/cinema/getCinemaList", req -> {
            String city = req.opt("city_id", null);
            List<Cinema> list = new ArrayList<>();
            for (Cinema c : store.seed.cinemas) if (city == null || city.equals(c.city_id)) list.add(c);
            return page(list, req);
        });
        routes.put("api/movie/cinema/getFilmListWill", this::films);
        routes.put("api/movie/cinema/getFilmInfo", req -> {
            Film f = store.film(req.need("aid"));
            if (f == null) throw new Fail("影片不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", f.title);
            m.put("director", f.director);
            m.put("artist", f.artist);
            m.put("sort", f.sort);
            m.put("runtime", f.duration);
            m.put("scores", f.scores);
            m.put("show_date", String.valueOf(Store.releaseTime(f) / 1000));
            m.put("state", sessions(null, null, f.aid).isEmpty() ? 0 : 1);
            m.put("description", f.description);
            m.put("litpic", f.litpic);
            m.put("covers", f.covers);
            return m;
        });
        routes.put("api/movie/cinema/getShowinglist", req -> {
            Cinema cinema = store.cinema(req.need("cinemaid"));
            Film film = store.film(req.need("aid"));
            if (cinema == null || film == null) throw new Fail("影院或影片不存在");
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            Map<String, List<Map<String, Object>>> showings = new LinkedHashMap<>();
            for (Session s : sessions(null, cinema.cinemaid, film.aid)) {
                long time = Store.showTime(s);
                String date = Store.format("yyyy-MM-dd", time);
                Map<String, Object> day = days.get(date);
                if (day == null) {
                    day = new LinkedHashMap<>();
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(time);
                    day.put("date", date);
                    day.put("week", WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
                    day.put("title", film.title);
                    day.put("remark", s.day < REMARK.length ? REMARK[s.day] : WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
                    day.put("cinemaid", cinema.cinemaid);
                    day.put("aid", film.aid);
                    day.put("litpic", film.litpic);
                    showings.put(date, new ArrayList<>());
                    day.put("showing", showings.get(date));
                    days.put(date, day);
                }
                showings.get(date).add(showing(s, film));
            }
            return new ArrayList<>(days.values());
        });
        routes.put("api/movie/cinema/getSeat", req -> {
            Session s = store.session(req.need("seq_no"));
            if (s == null) throw new Fail("场次不存在");
            Hall hall = store.hall(s.hall_id);
            List<String> taken = store.takenSeats(s.seq_no, null);
            List<Map<String, Object>> plan = new ArrayList<>();
            int maxCol = 0;
            for (int r = 0; r < hall.rows.size(); r++) {
                String row = hall.rows.get(r);
                maxCol = Math.max(maxCol, row.length());
                for (int c = 0, number = 0; c < row.length(); c++) {
                    if (row.charAt(c) != 'S') continue;
                    Map<String, Object> seat = new LinkedHashMap<>();
                    String id = (r + 1) + "_" + (c + 1);
                    seat.put("id", id);
                    seat.put("row_name", String.valueOf(r + 1));
                    seat.put("col_name", String.valueOf(++number));
                    seat.put("row", r + 1);
                    seat.put("col", c + 1);
                    seat.put("status", taken.contains(id) ? "LK" : "A");
                    seat.put("display_type", "S");
                    plan.add(seat);
                }
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("max_row", hall.rows.size());
            detail.put("max_col", maxCol);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detail", detail);
            m.put("seatplan", plan);
            return m;
        });
        routes.put("api/movie/order/lockSeat", this::lockSeat);
        routes.put("api/movie/order/updateMobile", req -> {
            Order o = own(req);
            if (o.status != 0) throw new Fail("订单不能修改");
            o.mobile = Store.mobile(req, "mobile");
            return null;
        });
        routes.put("api/movie/order/canceOrder", req -> {
            Order o = own(req);
            if (o.status != 0) throw new Fail("订单不能取消");
            o.status = 2;
            o.pending = null;
            return null;
        });
        routes.put("api/movie/order/repayorder", req -> {
            Order o = own(req);
            long now = System.currentTimeMillis();
            if (o.status == 1) throw new Fail("订单已支付");
            if (o.status != 0 && !(o.status == 2 && now - o.addTime < Store.LOCK_MS)) throw new Fail("订单已过期");
            Session s = store.session(o.seq_no);
            if (Store.showTime(s) <= now) throw new Fail("场次已开始");
            for (String seat : o.seats) {
                if (store.takenSeats(o.seq_no, o).contains(seat)) throw new Fail("座位已被占用，请重新选座");
            }
            o.status = 0;
            o.lockUntil = now + Store.LOCK_MS;
            return null;
        });
        routes.put("api/movie/cinema/getOrder", req -> {
            User u = store.user(req);
            String op = req.need("op");
            if ("detail".equals(op)) return lockSeatBean(own(req));
            if (!"list".equals(op)) throw new Fail("参数op不正确");
            List<Order> mine = new ArrayList<>();
            for (Order o : store.orders.values()) if (o.custId.equals(u.custId)) mine.add(o);
            mine.sort(Comparator.comparingInt((Order o) -> o.order_id).reversed());
            int start = Math.max(0, req.num("start", 0)), num = Math.max(1, req.num("num", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : mine.subList(Math.min(start, mine.size()), Math.min(start + num, mine.size()))) list.add(orderInfo(o));
            return list;
        });
        routes.put("api/movie/picture/getIdxBannerList", req -> {
            String type = req.need("typeId");
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> b : store.seed.banners) if (type.equals(b.get("typeId"))) list.add(b);
            return list;
        });
    }

    /** type 1: films on show (with sessions to come in the city / at the cinema); type 2: films to come. */
    private Object films(Req req) {
        String type = req.need("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail("参数type不正确");
        String city = req.opt("city_id", null), cinema = req.opt("cinema_id", null);
        if ("0".equals(cinema)) cinema = null;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Film f : store.seed.films) {
            boolean released = Store.releaseTime(f) <= now;
            if ("1".equals(type) ? released && !sessions(city, cinema, f.aid).isEmpty() : !released) list.add(filmBean(f));
        }
        return page(list, req);
    }

    private Object lockSeat(Req req) {
        User u = store.user(req);
        Session s = store.session(req.need("seq_no"));
        if (s == null) throw new Fail("场次不存在");
        if (Store.showTime(s) <= System.currentTimeMillis()) throw new Fail("场次已开始");
        Hall hall = store.hall(s.hall_id);
        List<String> seats = new ArrayList<>();
        List<String> taken = store.takenSeats(s.seq_no, null);
        for (String id : req.need("seat_ids").split(",")) {
            String[] rc = id.trim().split("_");
            int r, c;
            try {
                r = Integer.parseInt(rc[0]);
                c = Integer.parseInt(rc[1]);
            } catch (RuntimeException e) {
                throw new Fail("座位不存在");
            }
            if (r < 1 || r > hall.rows.size() || c < 1 || c > hall.rows.get(r - 1).length()
                    || hall.rows.get(r - 1).charAt(c - 1) != 'S' || seats.contains(id.trim())) throw new Fail("座位不存在");
            if (taken.contains(id.trim())) throw new Fail("座位已被占用，请重新选座");
            seats.add(id.trim());
        }
        if (seats.size() > 5) throw new Fail("选座不能超过5位");
        Order o = new Order();
        o.order_id = ++store.nextOrderId;
        o.order_no = "M" + Store.format("yyyyMMddHHmmss", System.currentTimeMillis()) + o.order_id;
        o.custId = u.custId;
        o.seq_no = s.seq_no;
        o.seats = seats;
        o.mobile = u.mobile;
        o.addTime = System.currentTimeMillis();
        o.lockUntil = o.addTime + Store.LOCK_MS;
        o.fee = SERVICE_FEE;
        o.total = seats.size() * (Double.parseDouble(s.sale_price) + SERVICE_FEE);
        o.pay = o.total;
        store.orders.put(o.order_no, o);
        return lockSeatBean(o);
    }

    private Order own(Req req) {
        User u = store.user(req);
        Order o = store.order(req.need("order_no"));
        if (!o.custId.equals(u.custId)) throw new Fail("订单不存在");
        return o;
    }

    /** Sessions still to come, narrowed by city, cinema and film where given. */
    private List<Session> sessions(String city, String cinema, String film) {
        long now = System.currentTimeMillis();
        List<Session> list = new ArrayList<>();
        for (Session s : store.seed.sessions) {
            if (Store.showTime(s) <= now || (film != null && !film.equals(s.film_id))
                    || (cinema != null && !cinema.equals(s.cinemaid))) continue;
            Cinema c = store.cinema(s.cinemaid);
            if (city == null || city.equals(c.city_id)) list.add(s);
        }
        list.sort(Comparator.comparingLong(Store::showTime));
        return list;
    }

    /** PageBean: {list, page: {currentPage, pageCount}} with p (from 1) and limit. */
    private static Map<String, Object> page(List<?> all, Req req) {
        int p = Math.max(1, req.num("p", 1)), limit = Math.max(1, req.num("limit", 20));
        int from = Math.min(all.size(), (p - 1) * limit);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPage", p);
        page.put("pageCount", (all.size() + limit - 1) / limit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        m.put("page", page);
        return m;
    }

    private static Map<String, Object> filmBean(Film f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("aid", f.aid);
        m.put("title", f.title);
        m.put("litpic", f.litpic);
        m.put("director", f.director);
        m.put("artist", f.artist);
        m.put("show_date", Store.format("yyyy-MM-dd", Store.releaseTime(f)));
        m.put("duration", f.duration);
        m.put("myscores", f.myscores);
        return m;
    }

    private Map<String, Object> showing(Session s, Film film) {
        long time = Store.showTime(s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("show_date", time / 1000);
        m.put("duration", Long.parseLong(film.duration));
        m.put("hall_name", store.hall(s.hall_id).hall_name);
        m.put("hall_id", s.hall_id);
        m.put("film_id", s.film_id);
        m.put("seq_no", s.seq_no);
        m.put("cinemaid", s.cinemaid);
        m.put("sale_price", s.sale_price);
        m.put("standard_price", s.standard_price);
        m.put("vip_sale_price", s.sale_price);
        m.put("lowest_price", s.sale_price);
        m.put("date", Store.format("yyyy-MM-dd", time));
        m.put("status", 1);
        m.put("dimensional", s.dimensional);
        m.put("language", s.language);
        m.put("is_imax", s.is_imax);
        m.put("is_digital", 1);
        m.put("date_str", Store.format("MM-dd", time));
        m.put("time_str", s.time);
        return m;
    }

    private List<Map<String, Object>> tickets(Order o) {
        Session s = store.session(o.seq_no);
        Film film = store.film(s.film_id);
        Cinema cinema = store.cinema(s.cinemaid);
        Hall hall = store.hall(s.hall_id);
        long time = Store.showTime(s);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String seat : o.seats) {
            String[] rc = seat.split("_");
            String row = hall.rows.get(Integer.parseInt(rc[0]) - 1);
            int number = 0;
            for (int c = 0; c < Integer.parseInt(rc[1]); c++) if (row.charAt(c) == 'S') number++;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("film_name", film.title);
            t.put("cinema_name", cinema.title);
            t.put("show_date", Store.format("yyyy-MM-dd", time));
            t.put("show_time", s.time);
            t.put("hall_name", hall.hall_name);
            t.put("row_name", rc[0]);
            t.put("col_name", String.valueOf(number));
            t.put("seat_name", rc[0] + "排" + number + "座");
            t.put("sale_price", s.sale_price);
            t.put("sale_fee", o.fee);
            t.put("status", o.status);
            list.add(t);
        }
        return list;
    }

    private Map<String, Object> lockSeatBean(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.order_id);
        m.put("order_no", o.order_no);
        m.put("TicketCount", String.valueOf(o.seats.size()));
        m.put("new_activity_id", "0");
        m.put("total_amount", Store.money(o.total));
        m.put("pay_amount", Store.money(o.pay));
        m.put("mobile", o.mobile);
        m.put("exchangeRate", "1");
        m.put("commodity_coupon", "");
        m.put("commodity_price", "");
        m.put("validation_code", o.validation_code);
        m.put("ticket_list", tickets(o));
        m.put("commodityList", new ArrayList<>());
        return m;
    }

    private Map<String, Object> orderInfo(Order o) {
        Session s = store.session(o.seq_no);
        Film film = store.film(s.film_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.status);
        m.put("add_time", Store.format("yyyyMMdd HH:mm:ss", o.addTime));
        m.put("orderId", String.valueOf(o.order_id));
        m.put("order_no", o.order_no);
        m.put("film_name", film.title);
        m.put("cinema_name", store.cinema(s.cinemaid).title);
        m.put("total_amount", Store.money(o.total));
        m.put("pay_amount", Store.money(o.pay));
        m.put("litpic", film.litpic);
        m.put("ShowDate", Store.format("yyyy-MM-dd HH:mm", Store.showTime(s)));
        m.put("TicketCount", o.seats.size());
        m.put("order_type", "1");
        m.put("validation_code", o.validation_code);
        m.put("ticket_list", tickets(o));
        m.put("payment_price", o.pay);
        return m;
    }
}
