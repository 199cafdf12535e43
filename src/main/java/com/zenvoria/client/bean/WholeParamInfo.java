/*
 * Holds app-wide client state in one mutable object: install details such as channel, package and
 * version, device facts such as MAC, IMEI, SIM, OS level and memory, the signed-in user id, unread
 * counters, a shared NotificationManager and several mode flags that screens read. Every value
 * goes in and out through plain accessors with no checks, locking or saving, so a reader sees
 * whatever the last setter wrote, for as long as this instance lives. Unset strings read as null,
 * numbers as 0, and flags as false, except isFriend.
 */
package com.zenvoria.client.bean;

import android.app.NotificationManager;

public class WholeParamInfo {
	private String Channel; // 渠道
	private String macAddress; // mac地址
	private String packageName; // 包名
	private int unReadDynamicCount; // 未读动态数
	private int unReadPlayerCount; // 未读团队数
	private int versionCode; // 版本号
	private String versionName; // 版本名称
	private boolean LoginMobile; // 是否手机登录

	private boolean BindMobile; // 是否绑定手机

	private boolean isUserRegister; // 是否是注册用户跳转触发界面
	private boolean isloadLocalData; // 是否是加载本地数据
	/**
	 * Starts as true, so anything that reads it before setFriend has been called treats the chat
	 * as a friend chat rather than a team chat.
	 */
	private boolean isFriend = true; // 是否是好友聊天还是团队聊天 true是好友
	/**
	 * Stays null until setNotificationManager is called; the getter hands back the same stored
	 * reference to every caller.
	 */
	private NotificationManager notificationManager; // 通知管理器
	/**
	 * Reads 0 until setUid runs, so this field alone cannot tell an unset user from an id of 0.
	 */
	private int uid; // 用户主键id

	// 安卓系统版本 int类型,给后台
	private int phoneVersionInt;

	// 系统总内存 不包含系统预留内存 MB
	private int totalMem;

	// 设备串号
	private String IMEI;

	// sim卡串号
	private String sim;

	//开始计时 表名开始插入手机信息
	private boolean insertData;
	// true是手机插屏登录的 false是其它登录方式
	private boolean mobilePhone;

	// 聊天标签时使用
	private boolean chat; // true是聊天标签，false是好友标签


	

	/**
	 * Stored apart from LoginMobile; no setter here changes both, so callers must keep the two
	 * flags in step themselves.
	 */
	public boolean isMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(boolean mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public boolean isInsertData() {
		return insertData;
	}

	public void setInsertData(boolean insertData) {
		this.insertData = insertData;
	}

	public boolean isUserRegister() {
		return isUserRegister;
	}

	/**
	 * The setter drops the "is" prefix that the field and the getter isUserRegister keep.
	 */
	public void setUserRegister(boolean isUserRegister) {
		this.isUserRegister = isUserRegister;
	}

	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}

	public boolean isLoginMobile() {
		return LoginMobile;
	}

	/**
	 * The parameter differs from the field only in case, so the bare name on the left is the field
	 * LoginMobile and not the parameter.
	 */
	public void setLoginMobile(boolean loginMobile) {
		LoginMobile = loginMobile;
	}

	public boolean isChat() {
		return chat;
	}

	public void setChat(boolean chat) {
		this.chat = chat;
	}

	public boolean isBindMobile() {
		return BindMobile;
	}

	public void setBindMobile(boolean bindMobile) {
		BindMobile = bindMobile;
	}

	public boolean isIsloadLocalData() {
		return isloadLocalData;
	}

	public void setIsloadLocalData(boolean isloadLocalData) {
		this.isloadLocalData = isloadLocalData;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Any int is accepted as is; nothing here clamps negatives or resets the count.
	 */
	public int getUnReadDynamicCount() {
		return unReadDynamicCount;
	}

	public void setUnReadDynamicCount(int unReadDynamicCount) {
		this.unReadDynamicCount = unReadDynamicCount;
	}

	public int getUnReadPlayerCount() {
		return unReadPlayerCount;
	}

	public void setUnReadPlayerCount(int unReadPlayerCount) {
		this.unReadPlayerCount = unReadPlayerCount;
	}

	public boolean isFriend() {
		return isFriend;
	}

	public void setFriend(boolean isFriend) {
		this.isFriend = isFriend;
	}

	public String getChannel() {
		return Channel;
	}

	/**
	 * The left side is the field Channel, which differs from the parameter only by its capital
	 * letter.
	 */
	public void setChannel(String channel) {
		Channel = channel;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getPhoneVersionInt() {
		return phoneVersionInt;
	}

	public void setPhoneVersionInt(int phoneVersionInt) {
		this.phoneVersionInt = phoneVersionInt;
	}

	public int getTotalMem() {
		return totalMem;
	}

	public void setTotalMem(int totalMem) {
		this.totalMem = totalMem;
	}

	public String getIMEI() {
		return IMEI;
	}

	/**
	 * Assigns the field IMEI; the parameter iMEI is a separate name because of case.
	 */
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public String getSim() {
		return sim;
	}

	public void setSim(String sim) {
		this.sim = sim;
	}

}
