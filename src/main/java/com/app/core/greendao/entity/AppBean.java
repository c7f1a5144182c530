/*
 * Holds an integer icon value and a function name given to the constructor, and exposes them
 * through read-only getters.
 */
package com.app.core.greendao.entity;

public class AppBean {

    private int id;
    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
