/*
 * Declares one method reporting whether an item has been read.
 */
package com.app.core.greendao.entity;

public interface NotifyReadInterface {

    boolean isRead();
}
