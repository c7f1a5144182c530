package com.app.core.greendao.imentity;

/**
 * Common type of the rows the message list shows side by side (consult sessions, groups).
 */
public abstract class AbstractEntity {
}
