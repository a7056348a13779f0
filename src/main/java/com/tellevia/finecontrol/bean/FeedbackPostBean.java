/*
 * Request body holding the feedback text, sent as the single JSON field content.
 */
package com.tellevia.finecontrol.bean;

public class FeedbackPostBean {
    private String content;

    public FeedbackPostBean(String content) {
        this.content = content;
    }
}
