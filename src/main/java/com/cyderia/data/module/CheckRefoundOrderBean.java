/*
 * Pairs a top-up prompt message with the flag for the new-return dialog. The primitive flag stays
 * false unless set, so a missing value hides the dialog.
 */
package com.cyderia.data.module;

public class CheckRefoundOrderBean {

    private String message;//充值提示的消息
    private boolean todayRefundCountDialogVisible;//是否弹出退运新增弹框

    public boolean isTodayRefundCountDialogVisible() {
        return todayRefundCountDialogVisible;
    }

    public void setTodayRefundCountDialogVisible(boolean todayRefundCountDialogVisible) {
        this.todayRefundCountDialogVisible = todayRefundCountDialogVisible;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
