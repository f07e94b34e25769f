/*
 * Holds the search criteria parsed from speech: departure and destination ids as ints, plus a
 * keyword. It is mutable through setters, and the ids read 0 until they are set.
 */
package com.cyderia.data.module;

/**
 * 语音识别解析出的找货条件
 */
public class RecognizeParseResult {
    /** 出发地编号 */
    private int from;
    /** 目的地编号 */
    private int to;
    /** 关键字 */
    private String key;

    /**
     * A from or to value of 0 cannot be told apart from an id that was never set.
     */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
