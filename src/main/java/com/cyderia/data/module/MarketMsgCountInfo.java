/*
 * Holds message counts: two Long totals and a count kept as a String, each set and read directly
 * with no checks.
 */
package com.cyderia.data.module;

public class MarketMsgCountInfo {

    /**
     * Boxed Longs stay null until set, so unboxing either one without a null check throws
     * NullPointerException.
     */
    private Long allMessageCount;
    private Long onlineMessageCount;
    private String count;

    public Long getAllMessageCount() {
        return allMessageCount;
    }

    public void setAllMessageCount(Long allMessageCount) {
        this.allMessageCount = allMessageCount;
    }

    public Long getOnlineMessageCount() {
        return onlineMessageCount;
    }

    public void setOnlineMessageCount(Long onlineMessageCount) {
        this.onlineMessageCount = onlineMessageCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
