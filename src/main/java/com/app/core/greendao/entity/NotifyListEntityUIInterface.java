package com.app.core.greendao.entity;

/**
 * What a notify list row shows of an entry: its title, text, image and time, and whether the row
 * offers the link to the entry's detail.
 */
public interface NotifyListEntityUIInterface extends NotifyReadInterface {

    String getTitle();

    String getContent();

    String getImage();

    String getTime();

    boolean isShowGotoDetail();
}
