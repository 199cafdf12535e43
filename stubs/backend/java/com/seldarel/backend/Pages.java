/*
 * Stand-in for the app's backend: the plain web pages it serves, h5/<name>.html (the pages the
 * app's URL constants name) and goods/<goodId>.html (the goods detail pages of the seed data).
 */
package com.seldarel.backend;

import com.seldarel.backend.Store.Goods;

import java.util.LinkedHashMap;
import java.util.Map;

class Pages {
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("wallet", "我的余额");
        TITLES.put("advice", "意见反馈");
        TITLES.put("mode_one", "支付完成");
        TITLES.put("mode_two", "订单状态");
        TITLES.put("share", "购物车");
        TITLES.put("shopping_order", "我的订单");
        TITLES.put("foot", "我的足迹");
        TITLES.put("favorite", "我的收藏");
        TITLES.put("address", "收货地址");
        TITLES.put("credit_protocol", "授信协议");
    }

    /** The page for the path, or null when there is none. */
    static String page(Store store, String path, Map<String, String> params) {
        if (path.startsWith("goods/")) {
            Goods g = store.goods(path.substring(6).replace(".html", ""));
            if (g == null) return null;
            return html(g.goodName, "<img src=\"" + esc(g.goodPicUrl) + "\" width=\"160\"/>"
                    + "<p>价格：¥" + esc(g.goodPrice) + " <s>¥" + esc(g.originalPrice) + "</s></p>"
                    + "<p>库存：" + esc(g.goodInventory) + "　销量：" + esc(g.goodsSalenum) + "</p>");
        }
        String name = path.substring(3).replace(".html", "");
        String title = TITLES.get(name);
        if (title == null) return null;
        StringBuilder body = new StringBuilder("<p>" + title + "</p>");
        if (name.equals("credit_protocol")) {
            body.append("<p>甲方：").append(esc(params.get("name"))).append("　身份证：").append(esc(params.get("idCard")))
                    .append("　手机：").append(esc(params.get("phone"))).append("</p>")
                    .append("<p>甲方同意乙方查询其信用信息，用于评估授信额度。</p>");
        }
        return html(title, body.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
