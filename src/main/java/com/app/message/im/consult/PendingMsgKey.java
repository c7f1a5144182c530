package com.app.message.im.consult;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.CompatUtils;

import java.util.Objects;

/**
 * 答疑消息key
 *
 */
public class PendingMsgKey {

    private int orderId;
    private ConsultType type;

    private PendingMsgKey() {}

    public static PendingMsgKey parseKey(MessageEntity entity) {
        if (entity == null) {
            // A key made from a null entity has orderId 0 and a null type.
            return new PendingMsgKey();
        }
        return new PendingMsgKey(entity.getOrderId(), entity.getConsultType());
    }

    public PendingMsgKey(int orderId, int type) {
        this.orderId = orderId;
        // type must be a valid ConsultType ordinal, or the values() lookup throws
        // ArrayIndexOutOfBoundsException.
        this.type = ConsultType.values()[type];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PendingMsgKey.class != o.getClass()) return false;

        PendingMsgKey that = (PendingMsgKey) o;

        return orderId == that.orderId && type == that.type;
    }

    @Override
    public int hashCode() {
        // java.util.Objects exists only from API 19, so older devices use the manual formula. For
        // example, orderId 5 gives 155 plus the type's hash.
        if (CompatUtils.isSdkAtLeast(19)) {
            return Objects.hash(orderId, type);
        } else {
            return orderId * 31 + (type == null ? 0 : type.hashCode());
        }
    }
}
