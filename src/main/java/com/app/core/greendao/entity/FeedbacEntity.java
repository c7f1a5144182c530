package com.app.core.greendao.entity;

/**
 * One of the player's feedback options (a problem a student may report about a lesson), as the
 * option list answers it: its id and the text shown.
 */
public class FeedbacEntity {
    private int id;
    private String detail;

    public int getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }
}
