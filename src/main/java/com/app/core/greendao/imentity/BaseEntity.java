package com.app.core.greendao.imentity;

/**
 * Common type of the contacts that can be listed and shared to, such as groups.
 */
public abstract class BaseEntity extends AbstractEntity {
}
