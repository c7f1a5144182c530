/*
 * A protobuf-lite message that declares no fields of its own, so everything parsed from a stream
 * is kept as raw unknown-field bytes. The static parser drives the stream constructor, which
 * copies each tag and value into those bytes. writeTo emits them unchanged, with their size
 * memoized. The Builder carries only unknown fields: merges concatenate them, and buildPartial
 * hands them to a new message.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ServerTimeRequest extends com.google.protobuf.GeneratedMessageLite implements OrderAuditOrBuilder {
    @Override
    public ServerTimeRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0;
    /**
     * Every parse goes through the stream constructor below; the Builder's stream merge also uses
     * this object.
     */
    public static com.google.protobuf.Parser<ServerTimeRequest> parser = new com.google.protobuf.AbstractParser<ServerTimeRequest>() {
        @Override
        public ServerTimeRequest parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new ServerTimeRequest(input, extensionRegistry);
        }
    };
    private static final ServerTimeRequest defaultInstance = new ServerTimeRequest(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Holds the whole encoded content of the message, because there are no known fields to decode
     * into.
     */
    private final com.google.protobuf.ByteString unknownFields;

    private ServerTimeRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private ServerTimeRequest(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    public static ServerTimeRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Because no field is recognised, every tag read here is passed to parseUnknownField and kept
     * as raw bytes.
     */
    private ServerTimeRequest(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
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
                    // Ends at tag 0, the end of input, or when parseUnknownField returns false;
                    // otherwise the field is copied into the buffer.
                    if (tag == 0 || !this.parseUnknownField(input, output, extensionRegistry, tag)) {
                        done = true;
                    }
                }
                break;
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly read message travels with the exception so that mergeFromStream can still
            // merge it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                // Assigned even when the flush fails, so the final field is always set.
                this.unknownFields = unknownFields.toByteString();
            }

            this.makeExtensionsImmutable();
        }

    }

    @Override
    public com.google.protobuf.Parser<ServerTimeRequest> getParserForType() {
        return parser;
    }

    /**
     * Nothing to reset, since the class has no declared fields.
     */
    private void initFields() {
    }

    /**
     * With no required fields, the first unmemoized call stores 1 and returns true.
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
        // The output is exactly the unknown-field bytes, so a parsed message writes back the same
        // fields it read.
        this.getSerializedSize();
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // The size is just the count of unknown bytes; for example, a message holding five
            // such bytes reports 5 and caches it.
            size = 0 + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Java serialization is handed to whatever replacement object the superclass supplies.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerTimeRequest.Builder newBuilder() {
        return ServerTimeRequest.Builder.create();
    }

    @Override
    public ServerTimeRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype's unknown bytes into a new builder.
     */
    public static ServerTimeRequest.Builder newBuilder(ServerTimeRequest prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public ServerTimeRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // The method is empty, so this call changes nothing.
        defaultInstance.initFields();
    }

    /**
     * Keeps no state of its own beyond the unknown fields held by the superclass builder.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements OrderAuditOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message only to ask it.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromMessage((ServerTimeRequest) other);
        }

        @Override
        public ServerTimeRequest getDefaultInstanceForType() {
            return ServerTimeRequest.getDefaultInstance();
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private static ServerTimeRequest.Builder create() {
            return new ServerTimeRequest.Builder();
        }

        @Override
        public ServerTimeRequest.Builder clone() {
            // Copies by building a partial message and merging its unknown bytes into a new
            // builder.
            return create().mergeFromMessage(this.buildPartial());
        }

        @Override
        public ServerTimeRequest build() {
            ServerTimeRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                // Would report a missing required field, but the message's check has none to fail.
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public ServerTimeRequest buildPartial() {
            // The new message takes the builder's unknown bytes through the builder constructor.
            ServerTimeRequest result = new ServerTimeRequest(this);
            return result;
        }

        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        /**
         * Same behaviour as the mergeFrom override above: it merges the stream into this builder
         * and returns it.
         */
        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public ServerTimeRequest.Builder mergeFromMessage(ServerTimeRequest other) {
            // Merging the default instance is skipped, by identity check.
            if (other == ServerTimeRequest.getDefaultInstance()) {
                return this;
            } else {
                // Unknown bytes accumulate: merging a message with three such bytes into a builder
                // holding two leaves five, with the builder's two first.
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        public ServerTimeRequest.Builder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            ServerTimeRequest parsedMessage = null;

            try {
                // Parses a whole message from the stream before merging anything.
                parsedMessage = (ServerTimeRequest) ServerTimeRequest.parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (ServerTimeRequest)e.getUnfinishedMessage();
                throw e;
            } finally {
                // Also runs after a parse error, so bytes read before the failure are merged
                // before the exception propagates.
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
