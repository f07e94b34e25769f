/*
 * Mutable holder for a driver's login data: an int terminal type and five strings, each stored and
 * returned unchanged by its getter and setter.
 */
package com.cyderia.data.module;

/**
 * 登录到易配通的司机信息
 */
public class YptDriverLoginBean
{

	/**
	 * Primitive int, so it reads 0 until setTerminalType is called.
	 */
	private int terminalType;
	private String rtk;
	private String un;//易配通账号
	private String uid;//易配通id
	/**
	 * Held apart from un and uid; no method keeps these three in step.
	 */
	private String yptUserName;
	private String yptPassword;

	public int getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(int terminalType) {
		this.terminalType = terminalType;
	}

	public String getRtk() {
		return rtk;
	}

	public void setRtk(String rtk) {
		this.rtk = rtk;
	}

	public String getUn() {
		return un;
	}

	public void setUn(String un) {
		this.un = un;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getYptUserName() {
		return yptUserName;
	}

	public void setYptUserName(String yptUserName) {
		this.yptUserName = yptUserName;
	}

	public String getYptPassword() {
		return yptPassword;
	}

	public void setYptPassword(String yptPassword) {
		this.yptPassword = yptPassword;
	}
}
