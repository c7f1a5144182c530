/*
 * Maps each group page kind to an int code read through getType. Codes differ from ordinal():
 * CLUB_GROUP has ordinal 5 but code 6, so lookups need getType.
 */
package com.app.message.entity;

public enum GroupPageType {
    NEWLY_GROUP(1),
    NEWLY_CLASS_GROUP(2),
    OLD_CLASS_GROUP(3),
    OPERATION_GROUP(4),
    COURSE_GROUP(5),
    //6.俱乐部群
    CLUB_GROUP(6),
    //9-组队群
    TEAM_GROUP(9),
    OTHER_GROUP(7);

    private int type;

    GroupPageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
