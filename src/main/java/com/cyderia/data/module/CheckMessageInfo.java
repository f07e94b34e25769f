/*
 * Answers whether an item may be viewed; when flag is false, message holds the reason to show the
 * user.
 */
package com.cyderia.data.module;

/**
 * 查看信息前的检查结果
 */
public class CheckMessageInfo {
    /** 能否查看 */
    private boolean flag;
    /** 不能查看时的提示 */
    private String message;

    public boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
