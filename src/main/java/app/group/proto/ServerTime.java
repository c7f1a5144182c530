/*
 * Protobuf lite message holding one required int32, serverTime, as field 1, together with its
 * builder. Bytes enter through parser into the stream constructor, which stores the value and sets
 * presence bit 0x01. ServerTimeBuilder.mergeFromStream uses the same parser and folds the result
 * in through mergeServerTime, while buildPartial copies builder state into a new message.
 * getSerializedSize and writeTo turn the message back into bytes, carrying unrecognised fields
 * along unchanged.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ServerTime extends
        com.google.protobuf.GeneratedMessageLite implements
        ServerTimeOrBuilder {
    @Override
    public ServerTime getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Shared parser; each parse runs the stream constructor, which may throw with the partly read
     * message attached.
     */
    public static com.google.protobuf.Parser<ServerTime> parser
            = new com.google.protobuf.AbstractParser<ServerTime>() {
        @Override
        public ServerTime parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new ServerTime(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    /**
     * Singleton with serverTime 0 and no presence bit; mergeServerTime compares against it by
     * identity.
     */
    private static final ServerTime defaultInstance;

    static {
        defaultInstance = new ServerTime(true);
        defaultInstance.initFields();
    }

    /**
     * Cache for isInitialized: -1 not computed, 0 serverTime missing, 1 present.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0x01 records that serverTime was set or read; without it the value is treated as absent
     * and not written.
     */
    private int bitField0;
    private int serverTime;
    /**
     * Bytes of unrecognised fields, written back unchanged by writeTo.
     */
    private final com.google.protobuf.ByteString unknownFields;

    private ServerTime(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ServerTime(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private ServerTime(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults first, so serverTime stays 0 when the input lacks field 1.
        initFields();

        com.google.protobuf.ByteString.Output unknownFieldsBuilder = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsBuilder);

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Tag 8 is field 1 with varint wire type (1*8+0). Tag 0 ends the input; any other
                // tag is copied into unknown fields, and an end-group tag stops the loop.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0 |= 0x00000001;
                        this.serverTime = input.readInt32();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partial message lets mergeFromStream keep what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                // In a nested finally so unknownFields is assigned even when flushing throws.
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    private void initFields() {
        this.serverTime = 0;
    }

    public static ServerTime getDefaultInstance() {
        return defaultInstance;
    }

    public static ServerTimeBuilder newBuilder() {
        return ServerTimeBuilder.create();
    }

    public static ServerTime parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        // Fails when serverTime is absent, since the parser's parseFrom checks required fields.
        return parser.parseFrom(input);
    }

    @Override
    public com.google.protobuf.Parser<ServerTime> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call. For serverTime 1000: 1 tag byte plus 2 varint bytes gives
        // 3; a negative value takes 10 varint bytes, 11 in total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, serverTime);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // serverTime is the only required field; the first answer is cached.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasServerTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; field 1 is written only when its bit is set, then
        // unknown fields in their original bytes.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, serverTime);
        }
        output.writeRawBytes(unknownFields);
    }

    public boolean hasServerTime() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    @Override
    public ServerTimeBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ServerTimeBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public static ServerTimeBuilder newBuilderFrom(ServerTime prototype) {
        return newBuilder()
                .mergeServerTime(prototype);
    }

    public int getServerTime() {
        return serverTime;
    }

    /**
     * Mutable builder for ServerTime; setServerTime sets the value and its presence bit, which
     * buildPartial carries into the message.
     */
    public static final class ServerTimeBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            ServerTimeOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on each call just to check serverTime.
            return buildPartial().isInitialized();
        }

        @Override
        public ServerTimeBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeServerTime((ServerTime) other);
        }

        @Override
        public ServerTime getDefaultInstanceForType() {
            return ServerTime.getDefaultInstance();
        }

        private int bitField;
        private int serverTime;

        private ServerTimeBuilder() {
            maybeForceBuilderInitialization();
        }

        private static ServerTimeBuilder create() {
            return new ServerTimeBuilder();
        }

        @Override
        public ServerTime buildPartial() {
            // The value is copied even when unset; only the presence bit decides whether it is
            // serialized.
            ServerTime result = new ServerTime(this);
            int from_bitField = bitField;
            int to_bitField = 0;
            if (((from_bitField & 0x00000001) == 0x00000001)) {
                to_bitField |= 0x00000001;
            }
            result.serverTime = serverTime;
            result.bitField0 = to_bitField;
            return result;
        }

        @Override
        public ServerTimeBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public ServerTime build() {
            // Throws UninitializedMessageException when serverTime was never set.
            ServerTime result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ServerTimeBuilder clone() {
            // Copies state by building a partial message and merging it into a new builder.
            return create().mergeServerTime(buildPartial());
        }

        public ServerTimeBuilder mergeServerTime(ServerTime other) {
            // Skips the default instance by identity, since it has nothing set; otherwise a
            // present serverTime overwrites this builder's value.
            if (other == ServerTime.getDefaultInstance()) return this;
            if (other.hasServerTime()) {
                setServerTime(other.getServerTime());
            }
            // Unknown bytes are concatenated with this builder's first, then other's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * On a parse error the partly read message is still merged before the exception is
         * rethrown, so a serverTime read before the failure is kept.
         */
        public ServerTimeBuilder mergeFromStream(com.google.protobuf.CodedInputStream input,
                                                 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ServerTime parsedServerTime = null;
            try {
                parsedServerTime = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedServerTime = (ServerTime) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedServerTime != null) {
                    mergeServerTime(parsedServerTime);
                }
            }
            return this;
        }

        public ServerTimeBuilder setServerTime(int value) {
            bitField |= 0x00000001;
            serverTime = value;

            return this;
        }

    }
}
