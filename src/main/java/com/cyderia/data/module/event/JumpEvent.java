package com.cyderia.data.module.event;

/**
 * EventBus 事件：跳转到 QQ 与该号码聊天。
 */
public class JumpEvent {
    private String qq;

    public JumpEvent(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }
}
