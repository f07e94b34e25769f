/*
 * Holds nine String fields for an invoice request, including channel, payment order id, tax and
 * invoice types, contact details, personal and unit names, and a tax number. Each field has a
 * getter and setter that assign and return the value unchanged, and all fields start as null.
 */
package com.cyderia.data.module.reqeuest;

public class OpenVoteRequestBean {

    private String invoiceChannel;
    private String paymentOrderId;
    /**
     * invoiceTaxType and invoiceType are free Strings, not enums, so this class accepts any value
     * and leaves checking to the caller.
     */
    private String invoiceTaxType;
    private String invoiceType;
    /**
     * Email and mobile are stored without any format check.
     */
    private String invoiceEmail;
    private String invoiceMobile;
    /**
     * A personal name and a unit name can both be set at once; nothing here makes them exclusive
     * or ties either one to invoiceTaxNumber.
     */
    private String invoicePersonalName;
    private String invoiceUnitName;
    private String invoiceTaxNumber;

    public String getInvoiceChannel() {
        return invoiceChannel;
    }

    public void setInvoiceChannel(String invoiceChannel) {
        this.invoiceChannel = invoiceChannel;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getInvoiceTaxType() {
        return invoiceTaxType;
    }

    public void setInvoiceTaxType(String invoiceTaxType) {
        this.invoiceTaxType = invoiceTaxType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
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
