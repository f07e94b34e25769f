/*
 * A plain bean carrying the invoice details a user enters: a tax type and a title type as int
 * codes, plus email, phone, personal name, unit name and taxpayer number as Strings. The getters
 * and setters only store and return values, with no checks or formatting.
 */
package com.cyderia.data.module;

/**
 * 发票信息
 */
public class VoteInfo {

    /**
     * Neither int code is checked or mapped to a meaning in this class. When never set, both stay
     * 0 and the String fields stay null.
     */
    private int invoiceTaxType;//发票类型
    private int invoiceTitleType;//	发票抬头类型
    private String invoiceEmail;//	发票邮箱
    private String invoiceMobile;//	发票电话
    private String invoicePersonalName;//	发票个人姓名
    private String invoiceUnitName;//	发票单位名字
    private String invoiceTaxNumber;//	纳税人识别号

    public int getInvoiceTaxType() {
        return invoiceTaxType;
    }

    /**
     * Any int is accepted; the code is only interpreted outside this class.
     */
    public void setInvoiceTaxType(int invoiceTaxType) {
        this.invoiceTaxType = invoiceTaxType;
    }

    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(int invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getInvoicePersonalName() {
        return invoicePersonalName;
    }

    public void setInvoicePersonalName(String invoicePersonalName) {
        this.invoicePersonalName = invoicePersonalName;
    }

    public String getInvoiceUnitName() {
        return invoiceUnitName;
    }

    public void setInvoiceUnitName(String invoiceUnitName) {
        this.invoiceUnitName = invoiceUnitName;
    }

    public String getInvoiceTaxNumber() {
        return invoiceTaxNumber;
    }

    public void setInvoiceTaxNumber(String invoiceTaxNumber) {
        this.invoiceTaxNumber = invoiceTaxNumber;
    }
}
