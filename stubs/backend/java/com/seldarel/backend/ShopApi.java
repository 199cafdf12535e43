/*
 * Stand-in for the app's backend: the shop endpoints (adverts, goods categories, goods lists,
 * search, cinema goods, app version).
 */
package com.seldarel.backend;

import com.seldarel.backend.BackendServer.Fail;
import com.seldarel.backend.BackendServer.Req;
import com.seldarel.backend.BackendServer.Route;
import com.seldarel.backend.Store.Advert;
import com.seldarel.backend.Store.Goods;
import com.seldarel.backend.Store.GoodsClass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ShopApi {
    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("api/mall/advert/getIndexAdverts", req -> {
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("scroller", adverts("scroller"));
            index.put("navigate", adverts("navigate"));
            index.put("sevenAdvert", adverts("sevenAdvert"));
            return index;
        });
        routes.put("api/mall/advert/getItemAdverts", req -> adverts("item"));
        routes.put("api/mall/advert/getAdverts", req -> adverts(req.need("type")));
        routes.put("api/mall/good/getClassList", this::classList);
        routes.put("api/mall/good/getClassGoods", req -> {
            List<String> ids = subClasses(req.need("classId"));
            List<Goods> found = new ArrayList<>();
            for (Goods g : store.seed.goods) if (ids.contains(g.classId)) found.add(g);
            return Store.page(sort(found, req), req, 10);
        });
        routes.put("api/mall/good/searchGoods", req -> {
            String keyword = req.need("keyword").toLowerCase(Locale.ROOT);
            List<Goods> found = new ArrayList<>();
            for (Goods g : store.seed.goods) {
                GoodsClass c = goodsClass(g.classId);
                if (g.goodName.toLowerCase(Locale.ROOT).contains(keyword)
                        || (c != null && c.className.toLowerCase(Locale.ROOT).contains(keyword))) found.add(g);
            }
            return Store.page(sort(found, req), req, 15);
        });
        routes.put("api/mall/good/getNewGoods", req ->
                Store.page(Store.sorted(store.seed.goods, Comparator.comparingInt(g -> Integer.parseInt(g.goodId)), true), req, 10));
        routes.put("api/mall/good/getcinemaGoods", req -> {
            String cinemaId = req.opt("cinema_id", req.opt("cinemaId", null));
            List<Goods> found = new ArrayList<>();
            for (Goods g : store.seed.goods) {
                if (g.cinemaId != null && (cinemaId == null || cinemaId.equals(g.cinemaId))) found.add(g);
            }
            return Store.page(sort(found, req), req, 10);
        });
        routes.put("api/mall/app/upgradeVersion", req -> {
            req.need("systemType");
            req.num("version", 0);
            return store.seed.version;
        });
    }

    /** Adverts of one type in seed order, with their goods as GoodsBean rows. */
    List<Map<String, Object>> adverts(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Advert a : store.seed.adverts) {
            if (!type.equals(a.type)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("title", a.title);
            m.put("picUrl", a.picUrl);
            m.put("detailUrl", a.detailUrl);
            m.put("seq", a.seq);
            List<Goods> goods = new ArrayList<>();
            for (String id : a.goods) goods.add(store.goods(id));
            m.put("goods", goods);
            list.add(m);
        }
        return list;
    }

    private Object classList(Req req) {
        String parent = req.opt("classId", null);
        if (parent != null && goodsClass(parent) == null) throw new Fail("分类不存在");
        List<GoodsClass> list = new ArrayList<>();
        for (GoodsClass c : store.seed.classes) {
            if (parent == null ? c.parentId == null : parent.equals(c.parentId)) list.add(c);
        }
        return list;
    }

    private GoodsClass goodsClass(String id) {
        for (GoodsClass c : store.seed.classes) if (c.classId.equals(id)) return c;
        return null;
    }

    /** The class and all classes below it. */
    private List<String> subClasses(String classId) {
        if (goodsClass(classId) == null) throw new Fail("分类不存在");
        List<String> ids = new ArrayList<>();
        ids.add(classId);
        for (int i = 0; i < ids.size(); i++) {
            for (GoodsClass c : store.seed.classes) if (ids.get(i).equals(c.parentId)) ids.add(c.classId);
        }
        return ids;
    }

    /** sortType 1 price, 2 sales, 3 popularity; orderType desc (default) or asc. */
    private static List<Goods> sort(List<Goods> goods, Req req) {
        Comparator<Goods> order;
        switch (req.opt("sortType", "3")) {
            case "1":
                order = Comparator.comparingDouble(g -> Double.parseDouble(g.goodPrice));
                break;
            case "2":
                order = Comparator.comparingInt(g -> Integer.parseInt(g.goodsSalenum));
                break;
            case "3":
                order = Comparator.comparingInt(g -> g.popularity);
                break;
            default:
                throw new Fail("排序方式不正确");
        }
        return Store.sorted(goods, order, !"asc".equalsIgnoreCase(req.opt("orderType", "desc")));
    }
}
