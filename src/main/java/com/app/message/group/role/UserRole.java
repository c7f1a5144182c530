/*
 * Gives each group-member role a fixed integer code from 1 to 14 and turns a stored code back into
 * its Chinese display label.
 */
package com.app.message.group.role;

/**
 * 本文件定义中英角色的定义汉语对照
 *
 */

public enum UserRole {
    OWN(1),//群主
    BGB(2),//班干部
    NORMAL(3),//普通角色
    TEACHER(4),//老师
    MONITOR(5),//班长
    STUDY(6),//学习委员
    DISCIPLINE(7),//纪律委员
    LEADER(8),//组长
    SPEAK(9),//发言达人
    SENIOR(10),//高级学霸
    MIDDLE(11),//中级学霸
    PRIMARY(12),//初级学霸
    WEALTHY(13),// 万元户
    MANAGER(14);//管理员


    UserRole(int role) {
        this.role = role;
    }

    /**
     * Holds the code passed by each constant, e.g. TEACHER holds 4.
     */
    private int role;

    public int getRole() {
        return role;
    }

    /**
     * Works on the raw integer, not on an enum constant, so a code read from stored data can be
     * passed straight in. Code 3 (NORMAL) and any code outside 1 to 14 both give an empty string,
     * so ordinary members and unknown codes show no label.
     */
    public static String getRoleLabel(int role) {
        switch (role) {
            case 1:
                return "群主";
            case 2:
                return "班干部";
            case 3:
                return "";
            case 4:
                return "老师";
            case 5:
                return "班长";
            case 6:
                return "学习委员";
            case 7:
                return "纪律委员";
            case 8:
                return "组长";
            case 9:
                return "发言达人";
            case 10:
                return "高级学霸";
            case 11:
                return "中级学霸";
            case 12:
                return "初级学霸";
            case 13:
                return "万元户";
            case 14:
                return "管理员";
            default:
                return "";
        }
    }
}
