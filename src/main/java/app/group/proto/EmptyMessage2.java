package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Message with no declared fields. Everything parsed is kept only as unknown fields, and writeTo
 * writes only those.
 */
public final class EmptyMessage2 extends com.google.protobuf.GeneratedMessageLite implements OrderAuditOrBuilder {
    @Override
    public EmptyMessage2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0;
    public static com.google.protobuf.Parser<EmptyMessage2> parser = new com.google.protobuf.AbstractParser<EmptyMessage2>() {
        @Override
        public EmptyMessage2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new EmptyMessage2(input, extensionRegistry);
        }
    };
    private static final EmptyMessage2 defaultInstance = new EmptyMessage2(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final com.google.protobuf.ByteString unknownFields;

    private EmptyMessage2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance.
     */
    private EmptyMessage2(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    public static EmptyMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Parsing constructor. With no known fields, every nonzero tag takes the this.a path.
     */
    private EmptyMessage2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);

        try {
            boolean done = false;

            while(true) {
                while(!done) {
                    int tag = input.readTag();
                    // Tag 0 ends input, and a false result from this.a also stops the loop.
                    if (tag == 0 || !this.parseUnknownField(input, output, extensionRegistry, tag)) {
                        done = true;
                    }
                }
                break;
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed message travels with the exception, so mergeFromStream can still
            // merge it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                // Assigned in finally so the final field is set even when flushing fails.
                this.unknownFields = unknownFields.toByteString();
            }

            this.makeExtensionsImmutable();
        }

    }

    @Override
    public com.google.protobuf.Parser<EmptyMessage2> getParserForType() {
        return parser;
    }

    private void initFields() {
    }

    /**
     * There are no required fields, so the check always succeeds. The cached value is only a
     * shortcut.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fills the cached size before writing, as GroupInfo2 does.
        this.getSerializedSize();
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // The size is made up only of the unknown fields.
            size = 0 + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EmptyMessage2.Builder newBuilder() {
        return EmptyMessage2.Builder.create();
    }

    @Override
    public EmptyMessage2.Builder newBuilderForType() {
        return newBuilder();
    }

    public static EmptyMessage2.Builder newBuilder(EmptyMessage2 prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public EmptyMessage2.Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        defaultInstance.initFields();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements OrderAuditOrBuilder {
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromMessage((EmptyMessage2) other);
        }

        @Override
        public EmptyMessage2 getDefaultInstanceForType() {
            return EmptyMessage2.getDefaultInstance();
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private static EmptyMessage2.Builder create() {
            return new EmptyMessage2.Builder();
        }

        @Override
        public EmptyMessage2.Builder clone() {
            // Rebuilds through A() and merges the result into a fresh builder.
            return create().mergeFromMessage(this.buildPartial());
        }

        @Override
        public EmptyMessage2 build() {
            // Never throws here, because isInitialized always returns true.
            EmptyMessage2 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public EmptyMessage2 buildPartial() {
            EmptyMessage2 result = new EmptyMessage2(this);
            return result;
        }

        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public EmptyMessage2.Builder mergeFromMessage(EmptyMessage2 other) {
            // Merging the default instance changes nothing.
            if (other == EmptyMessage2.getDefaultInstance()) {
                return this;
            } else {
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        public EmptyMessage2.Builder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            EmptyMessage2 parsedMessage = null;

            try {
                parsedMessage = (EmptyMessage2) EmptyMessage2.parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (EmptyMessage2)e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFromMessage(parsedMessage);
                }

            }

            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }
}
