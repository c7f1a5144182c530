package im.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the local ids of new messages and tells a valid id from an unset one.
 */
public class ConsultContext {

    private static final ConsultContext INSTANCE = new ConsultContext();

    private final AtomicInteger lastMsgId = new AtomicInteger();

    private final IdChecker messageIdChecker = new IdChecker() {
        @Override
        public boolean isValid(long msgId) {
            return msgId > 0;
        }
    };

    public interface IdChecker {
        boolean isValid(long msgId);
    }

    public static ConsultContext getInstance() {
        return INSTANCE;
    }

    public int nextMsgId() {
        return lastMsgId.incrementAndGet();
    }

    public IdChecker getMessageIdChecker() {
        return messageIdChecker;
    }
}
