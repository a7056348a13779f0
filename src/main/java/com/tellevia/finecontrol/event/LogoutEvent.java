/*
 * Holds no data, so receivers learn only that it occurred.
 */
package com.tellevia.finecontrol.event;

/**
 * 退出登录
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
