/*
 * An empty marker class whose only meaning is its type.
 */
package com.tellevia.finecontrol.event;

public class MeasuredEvent {
    public MeasuredEvent() {
    }
}
