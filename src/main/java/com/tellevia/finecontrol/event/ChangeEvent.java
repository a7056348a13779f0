/*
 * Carries no fields; its type alone is the whole message.
 */
package com.tellevia.finecontrol.event;

/**
 * 地图和列表切换
 */
public class ChangeEvent {

    public ChangeEvent() {
    }
}
