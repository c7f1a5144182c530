/*
 * Carries one trace record with courseware, page, pen, colour, text, duration and point data, plus
 * the sequence field inherited from BaseOperation. equals compares records field by field and
 * points element by element. The copy constructor builds a new instance with its own points array.
 * The fields are package-private, so classes in this package can read and write them directly as
 * well as through the accessors.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * 笔迹
 */
public class Trace extends BaseOperation {
    /**
     * 协议版本号
     */
    short version;
    /**
     * 课件Id
     */
    int iCoursewareId;
    /**
     * 笔迹类型
     */
    int iType;
    /**
     * 课件页码ID
     */
    int iPageId;
    /**
     * 笔迹ID
     */
    int iId;
    /**
     * 笔画大小
     */
    short penWidth;
    /**
     * 字体大小
     */
    short fontSize;
    /**
     * 颜色
     */
    long iColor;
    /**
     * 文字信息
     */
    String sText;
    /**
     * 持续时间
     */
    int iDuration;
    /**
     * 点集合
     */
    Point [] points;
    /**
     * Leaves every field at its default: zero numbers, null text and null points.
     */
    public Trace(){};

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Trace)) return false;
        if(this.version != ((Trace)o).version) return false;
        if(this.iType != ((Trace)o).iType) return false;
        if(this.iCoursewareId != ((Trace)o).iCoursewareId) return false;
        if(this.iPageId != ((Trace)o).iPageId) return false;
        if(this.iId != ((Trace)o).iId) return false;
        if(this.penWidth != ((Trace)o).penWidth) return false;
        if(this.fontSize != ((Trace)o).fontSize) return false;
        if(this.iColor != ((Trace)o).iColor) return false;
        if(this.sText == null ? ((Trace)o).sText != null : !this.sText.equals(((Trace)o).sText)) return false;
        if(this.iDuration != ((Trace)o).iDuration) return false;
        // Two null arrays count as equal, but this line is reached only after every scalar and
        // text check has passed.
        if(this.points == null && ((Trace)o).points == null) return true;
        if(this.points == null || ((Trace)o).points == null) return false;
        if(this.points.length != ((Trace)o).points.length) return false;
        for(int i = 0, l = this.points.length; i < l; ++i) {
            // Uses Point.equals on each pair in order, so the same points in a different order
            // compare unequal.
            if(!this.points[i].equals(((Trace)o).points[i])) return false;
        }
        return true;
    }

    public short getFontSize() {
        return fontSize;
    }

    public short getPenWidth() {
        return penWidth;
    }

    public Point [] getPoints() {
        return points;
    }

    public short getVersion() {
        return version;
    }

    public long getiColor() {
        return iColor;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiDuration() {
        return iDuration;
    }

    public int getiId() {
        return iId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiType() {
        return iType;
    }

    public String getsText() {
        return sText;
    }

    public void setFontSize(short fontSize) {
        this.fontSize = fontSize;
    }

    public void setPenWidth(short penWidth) {
        this.penWidth = penWidth;
    }

    public void setPoints(Point [] points) {
        this.points = points;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setiColor(int iColor) {
        this.iColor = iColor;
    }

    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }

    public void setiDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setsText(String sText) {
        this.sText = sText;
    }

    /**
     * A null argument leaves the new trace at all defaults, like the no-argument constructor.
     * Unlike equals, this copies lSequence too.
     */
    public Trace(Trace trace){
        if(trace == null){
            return;
        }
        this.version = trace.version;
        this.iCoursewareId = trace.iCoursewareId;
        this.lSequence = trace.lSequence;
        this.iType = trace.iType;
        this.iPageId = trace.iPageId;
        this.iId = trace.iId;
        this.penWidth = trace.penWidth;
        this.fontSize = trace.fontSize;
        this.iColor = trace.iColor;
        this.sText = trace.sText;
        this.iDuration = trace.iDuration;

        if(trace.getPoints() != null){
            // The new array is separate, so replacing entries in one trace's array does not affect
            // the other. The Point objects themselves are shared references.
            this.points = new Point[trace.getPoints().length];
            System.arraycopy(trace.getPoints(), 0, this.points, 0, (trace.getPoints()).length);
        }
    }
}
