/*
 * Describes one tab on the cargo search screen: its code, name, message type, display state and
 * whether it can be moved. display is an int rather than a boolean because it carries a third
 * state, -1, for a default tab that cannot be closed. Turning an ordinary tab on or off moves it
 * only between 1 and 0.
 */
package com.cyderia.data.module;

/**
 * 找货页签设置
 */
public class MarketTabSettingInfo {
    /** 页签代码 */
    private String code;
    /** 页签名称 */
    private String name;
    /** 信息类型 */
    private String msgType;
    /** 显示：1 显示，0 隐藏，-1 默认页签（不可关闭） */
    private int display;
    /** 能否移动：0 不能 */
    private int move;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getMove() {
        return move;
    }
}
