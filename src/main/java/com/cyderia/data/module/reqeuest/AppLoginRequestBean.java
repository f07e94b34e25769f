/*
 * Write-only login request that carries the user name, password and terminal as strings; nothing
 * in this class validates them.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 登录
 */
public class AppLoginRequestBean {
    /** 用户名 */
    private String userName;
    /** 密码 */
    private String password;
    /** 登录终端 */
    private String terminal;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
