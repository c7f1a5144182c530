/*
 * Holds one section of an address-book list: a header name and ContactType, plus contacts of one
 * BaseEntity subtype grouped in a SparseArray under int keys. It has only accessors, and
 * setContactsList replaces the whole array rather than merging into it.
 */
package com.app.message.entity;

import android.util.SparseArray;

import com.app.core.greendao.imentity.BaseEntity;

import java.util.List;

/**
 * 通讯录列表实体（好友、群）
 */

public class AddrBookEntity<T extends BaseEntity> {
    private String headerName;
    private ContactType headerType;
    /**
     * Starts as an empty array, so getContactsList is non-null until a caller sets null.
     */
    private SparseArray<List<T>> contactsList = new SparseArray<>();

    public SparseArray<List<T>> getContactsList() {
        return contactsList;
    }

    public String getHeaderName() {
        return headerName;
    }

    public ContactType getHeaderType() {
        return headerType;
    }

    public void setContactsList(SparseArray<List<T>> contactsList) {
        this.contactsList = contactsList;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setHeaderType(ContactType headerType) {
        this.headerType = headerType;
    }
}
