/*
 * Holds one product entry's display data: id, name, current and original price, stock, sales count
 * and two URLs. Every value is a String that is passed through unchanged.
 */
package com.seldarel.models;

public class GoodsBean {
	
	private String goodId;                //商品id
    private String goodName;              //商品名称
    /**
     * Prices are strings, so comparing goodPrice with originalPrice or doing any arithmetic needs
     * parsing by the caller; nothing here checks that either value is numeric.
     */
    private String goodPrice;             //商品价格
    /**
     * Stock and sales count are strings as well, so empty or non-numeric text can be stored in
     * them.
     */
    private String goodInventory;         //商品库存
    private String goodPicUrl;            //商品缩略图链接
    private String goodDetailUrl;         //商品详情链接
    private String originalPrice;         //原始价格
    private String goodsSalenum;         //商品销量
    
    public String getGoodId() {
        return goodId;
    }
    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }
    public String getGoodName() {
        return goodName;
    }
    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }
    public String getGoodPrice() {
        return goodPrice;
    }
    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }
    public String getGoodInventory() {
        return goodInventory;
    }
    public void setGoodInventory(String goodInventory) {
        this.goodInventory = goodInventory;
    }
    public String getGoodPicUrl() {
        return goodPicUrl;
    }
    public void setGoodPicUrl(String goodPicUrl) {
        this.goodPicUrl = goodPicUrl;
    }
    public String getGoodDetailUrl() {
        return goodDetailUrl;
    }
    public void setGoodDetailUrl(String goodDetailUrl) {
        this.goodDetailUrl = goodDetailUrl;
    }
    public String getOriginalPrice() {
        return originalPrice;
    }
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
	public String getGoodsSalenum() {
		return goodsSalenum;
	}
	public void setGoodsSalenum(String goodsSalenum) {
		this.goodsSalenum = goodsSalenum;
	}

	
}
