/*
 * Holds a customer's profile and account data: identifiers, names, contact numbers, level,
 * balance, xingCoin, energy, login time, avatar URL and token. Every field is a String that is
 * stored and returned as given, so numeric values such as cash, level and energy must be parsed by
 * callers.
 */
package com.seldarel.models;

public class UserBean {
    private String custNbr;       //客户编号
    private String custId;        //客户id
    private String custName;      //真实姓名
    private String nickName;      //昵称
    /**
     * sex and sexName are separate fields, and setSex does not fill sexName, so both must be set
     * for them to agree.
     */
    private String sex;           //性别
    /**
     * mobile and mobile170 are kept apart, and neither is checked for format.
     */
    private String mobile;        //手机号
    private String mobile170;     //手机号170
    private String level;         //用户等级
    private String cash;          //用户余额
    /**
     * lastLoginTime is plain text, and no date parsing happens here.
     */
    private String lastLoginTime; //最后登录时间
    private String sexName;       //转换之后的性别
    /**
     * The token is only stored; nothing here checks whether it is empty.
     */
    private String token;         //token
    private String headPicUrl;    //用户头像
    /**
     * energy and xingCoin stay null, not "0", until they are set.
     */
    private String energy;        //用户能量值
    private String xingCoin;      //用户星币

    public String getXingCoin() {
        return xingCoin;
    }

    public void setXingCoin(String xingCoin) {
        this.xingCoin = xingCoin;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getCustNbr() {
        return custNbr;
    }

    public void setCustNbr(String custNbr) {
        this.custNbr = custNbr;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile170() {
        return mobile170;
    }

    public void setMobile170(String mobile170) {
        this.mobile170 = mobile170;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
