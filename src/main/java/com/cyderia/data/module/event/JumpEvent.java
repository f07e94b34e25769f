package com.cyderia.data.module.event;

/**
 * EventBus 事件：跳转到 QQ 与该号码聊天。
 */
public class JumpEvent {
    private String qq;

    public String getQq() {
        return qq;
    }
}
