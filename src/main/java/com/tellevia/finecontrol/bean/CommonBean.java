package com.tellevia.finecontrol.bean;

/**
 * Payload of the calls whose answer carries nothing the app reads.
 */
public class CommonBean {
}
