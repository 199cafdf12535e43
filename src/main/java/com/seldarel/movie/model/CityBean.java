/*
 * Holds one city's id, names, pinyin spelling, first letter and hot flag, with no logic beyond
 * getters and setters.
 */
package com.seldarel.movie.model;

public class CityBean {

    private String city_id; // 城市ID
    private String city_name;// 城市名称
    private String en_city_name;// 英文城市名称
    private String pinYin; // 城市名称全拼
    private String firstCode; // 首字母
    private boolean isHot; // 是否是热门城市

    /**
     * Accessors for city_id and city_name use camelCase names, while en_city_name keeps its
     * underscores in getEn_city_name and setEn_city_name.
     */
    public String getCityId() {
        return city_id;
    }

    public void setCityId(String cityId) {
        this.city_id = cityId;
    }

    public String getCityName() {
        return city_name;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public String getEn_city_name() {
        return en_city_name;
    }

    public void setEn_city_name(String en_city_name) {
        this.en_city_name = en_city_name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstCode() {
        return firstCode;
    }

    public void setFirstCode(String firstCode) {
        this.firstCode = firstCode;
    }

    /**
     * The boolean getter is named getIsHot, not isHot.
     */
    public boolean getIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }

}
