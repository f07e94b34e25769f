/*
 * Option for auto-repost settings: the constructor fixes an int value, read as minutes or as a
 * count, together with its label.
 */
package com.cyderia.data.module;

/**
 * 自动重发的间隔/次数选项
 */
public class IntervaInfo {
    /** 间隔分钟数或重发次数 */
    private int id;
    /** 选项说明 */
    private String content;

    public IntervaInfo(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
