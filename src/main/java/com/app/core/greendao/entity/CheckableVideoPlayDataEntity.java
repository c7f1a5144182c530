package com.app.core.greendao.entity;

import com.app.core.greendao.dao.VideoPlayDataEntity;

/**
 * A stored play record as a list shows it: the record with whether the user has checked it for
 * deletion.
 */
public class CheckableVideoPlayDataEntity extends VideoPlayDataEntity {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
