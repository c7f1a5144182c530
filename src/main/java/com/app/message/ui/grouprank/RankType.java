/*
 * Kinds of rank list, each with the int code from the comment above; RANKLIST_ESTIMATED_SCORE uses
 * 7. getValue returns that code.
 */
package com.app.message.ui.grouprank;

/**
 * 类型（1——活跃榜单、2——积分榜单、3——出勤榜单 8——督学估分提升榜 9——上传练习次数榜）
 */
public enum RankType {

    LIVENESS(1), AMOUNT(2), ATTEND(3),RANKLIST_ESTIMATED_INCREAMENT(8),RANKLIST_ESTIMATED_SCORE(7),RANKLIST_EXERCISES_COUNT(9);

    private final int value;

    RankType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
