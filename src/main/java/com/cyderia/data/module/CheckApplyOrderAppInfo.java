/*
 * Bundles the counts of today's big and small container bills, two dialog flags and a deposit
 * message into one result that callers read to decide which dialogs to show.
 */
package com.cyderia.data.module;

public class CheckApplyOrderAppInfo {


    /**
     * The counts arrive as Strings, so arithmetic or comparison needs parsing, with null or
     * non-numeric text handled first.
     */
    private String countTodayBigContainer;//大集装箱提单数量
    private String countTodaySmallContainer;//小集装箱提单数量
    /**
     * Primitive booleans default to false, so when the value is absent no dialog is shown.
     */
    private boolean needSignContract;//是否弹出签合同的弹出框（true:弹出签合同，false:不弹出） 1-表示true
    private boolean countTodayDialogVisible;    //是否弹出新增提单弹出框（true:弹出新增提单按钮；false:不需要弹出）

    public String getCountTodayBigContainer() {
        return countTodayBigContainer;
    }

    public void setCountTodayBigContainer(String countTodayBigContainer) {
        this.countTodayBigContainer = countTodayBigContainer;
    }

    public String getCountTodaySmallContainer() {
        return countTodaySmallContainer;
    }

    public void setCountTodaySmallContainer(String countTodaySmallContainer) {
        this.countTodaySmallContainer = countTodaySmallContainer;
    }

    public boolean isNeedSignContract() {
        return needSignContract;
    }

    public void setNeedSignContract(boolean needSignContract) {
        this.needSignContract = needSignContract;
    }

    public boolean isCountTodayDialogVisible() {
        return countTodayDialogVisible;
    }

    public void setCountTodayDialogVisible(boolean countTodayDialogVisible) {
        this.countTodayDialogVisible = countTodayDialogVisible;
    }

    //保证金补充弹框提示消息
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
