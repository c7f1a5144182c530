package com.app.core;

/** The province the store shows prices and classes for: its name and id, set by the home page's store block. */
public class ProvinceSettings {
    private static final ProvinceSettings INSTANCE = new ProvinceSettings();

    private String provinceName = "北京市";
    private int selectedIndex = 4;

    public static ProvinceSettings getInstance() {
        return INSTANCE;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
