/*
 * Keeps a matched name together with its row index so the match can be traced back to that row;
 * both values are fixed at construction.
 */
package com.tellevia.finecontrol.bean;

/**
 * A name that matched the search, with the index of its row in the ranking list.
 */
public class SearchBean {
    private String text;
    private int position;

    public SearchBean(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }
}
