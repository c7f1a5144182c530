/*
 * Kinds of address-book contact: teacher, group or friend.
 */
package com.app.message.entity;

public enum ContactType {
    TEACHER, GROUP, FRIEND
}
