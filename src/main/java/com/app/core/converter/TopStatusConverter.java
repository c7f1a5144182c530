/*
 * Maps TopStatus to its integer id for a greenDAO column and back.
 */
package com.app.core.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TopStatusConverter implements PropertyConverter<TopStatus, Integer> {
    @Override
    public TopStatus convertToEntityProperty(Integer databaseValue) {
        // A null column reads as CANCEL_ON_TOP, as does an id that matches no constant, such as 0
        // or 4.
        if (databaseValue == null) {
            return TopStatus.CANCEL_ON_TOP;
        }
        TopStatus[] topStatuses = TopStatus.values();
        for (TopStatus topStatus : topStatuses) {
            if (topStatus.id == databaseValue) {
                return topStatus;
            }
        }
        return TopStatus.CANCEL_ON_TOP;
    }

    @Override
    public Integer convertToDatabaseValue(TopStatus entityProperty) {
        // A null status is stored as null, not as CANCEL_ON_TOP's id 1.
        return entityProperty == null ? null : entityProperty.id;
    }
}
