/*
 * Holds one cinema's listing data as private fields with plain getters and setters. Nothing is
 * validated or derived, so each value is exactly what was last set.
 */
package com.seldarel.movie.model;

public class CinemaBean {

    /**
     * aid and cinemaid are separate String fields that both hold an identifier; nothing here ties
     * them together or keeps them equal.
     */
    private String aid;// 影院ID
    private String title;// 影院名称
    private String shorttitle; // 影院简称
    private String litpic; // 封面图
    private String address; // 影院地址
    private String cinemaid; // 影院id
    private String arcrank; // 评级
    private String area;// 所属区域
    /**
     * wifi, glass and favourable are stored as int, not boolean, and this class gives no meaning
     * to particular values, so any check against them lives with the caller.
     */
    private int wifi; // 是否提供wifi
    private int glass; // 是否提供眼镜
    private int favourable;// 是否有优惠
    /**
     * favourprice is text, not a number; StringUtils.formatPrice or toFloat can turn it into a
     * two-decimal string or a float, with 0 for text that does not parse.
     */
    private String favourprice;//优惠价格

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCinemaid() {
        return cinemaid;
    }

    public void setCinemaid(String cinemaid) {
        this.cinemaid = cinemaid;
    }

    public String getArcrank() {
        return arcrank;
    }

    public void setArcrank(String arcrank) {
        this.arcrank = arcrank;
    }

    public int getGlass() {
        return glass;
    }

    public void setGlass(int glass) {
        this.glass = glass;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFavourable() {
        return favourable;
    }

    public void setFavourable(int favourable) {
        this.favourable = favourable;
    }

    public String getFavourprice() {
        return favourprice;
    }

    public void setFavourprice(String favourprice) {
        this.favourprice = favourprice;
    }
}
