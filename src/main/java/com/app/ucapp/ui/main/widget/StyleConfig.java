/*
 * Holds the mutable style settings for a widget: item labels, an icon, a color, shadow and border
 * switches, and an elevation. Every field has a getter and a setter, and the whole object can be
 * copied with clone.
 */
package com.app.ucapp.ui.main.widget;

import android.graphics.drawable.Drawable;

public class StyleConfig implements Cloneable{
    private String[] items;
    private Drawable icon;
    private int color;
    private boolean shadowEnabled;
    private boolean borderEnabled;
    private float elevation;

    public void setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    public float getElevation() {
        return elevation;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field, so the setter calls below store the same values
        // again. The items array and the icon Drawable stay shared with the original, so changing
        // an element or the drawable shows in both copies.
        StyleConfig styleConfig = (StyleConfig) super.clone();
        styleConfig.setBorderEnabled(borderEnabled);
        styleConfig.setColor(color);
        styleConfig.setShadowEnabled(shadowEnabled);
        styleConfig.setIcon(icon);
        styleConfig.setElevation(elevation);
        styleConfig.setItems(items);
        return styleConfig;
    }

    public String[] getItems() {
        return items;
    }

    public boolean isBorderEnabled() {
        return borderEnabled;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
