/*
 * Maps the two session kinds to their wire numbers 1 and 2, and back through forNumber.
 */
package app.group.proto;

public enum SessionType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SESSION_TYPE_SINGLE = 1;</code>
     */
    SESSION_TYPE_SINGLE(0, 1),
    /**
     * <code>SESSION_TYPE_GROUP = 2;</code>
     */
    SESSION_TYPE_GROUP(1, 2),
    ;

    static {
        new com.google.protobuf.Internal.EnumLiteMap<SessionType>() {
            public SessionType findValueByNumber(int number) {
                return forNumber(number);
            }
        };
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for any number other than 1 or 2, e.g. 0 or 3, so callers must check the result
     * before use.
     */
    public static SessionType forNumber(int value) {
        switch (value) {
            case 1: return SESSION_TYPE_SINGLE;
            case 2: return SESSION_TYPE_GROUP;
            default: return null;
        }
    }

    private final int value;

    private SessionType(int index, int value) {
        this.value = value;
    }
}
