/*
 * Defines a protobuf lite message with no declared fields; every field it parses is kept as raw
 * unknown bytes and written back out unchanged. The parser calls the stream constructor, which
 * collects those bytes. The Builder merges messages by joining their unknown bytes end to end, and
 * buildPartial hands the result to a new message. A shared default instance holds no bytes, and
 * merges skip it.
 */
package app.group.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class EmptyMessage extends GeneratedMessageLite implements GroupExtOrBuilder {
    @Override
    public EmptyMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Every parse goes through the stream constructor, so a failed parse still carries the bytes
     * read before the error.
     */
    public static Parser<EmptyMessage> parser =

            new AbstractParser<EmptyMessage>() {
                @Override
                public EmptyMessage parsePartialFrom(
                        CodedInputStream parser, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new EmptyMessage(parser, extensionRegistry);
                }
            };

    private static final long serialVersionUID = 0L;
    /**
     * Made by the non-parsing constructor, so it holds an empty byte string; merge code compares
     * against this exact instance.
     */
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage(true);
    static {
        DEFAULT_INSTANCE.initFields();
    }
    private final ByteString unknownFields;
    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Cache for getSerializedSize, -1 until first computed; it stays valid because unknownFields
     * is final.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Passing the default instance gives an empty builder, because mergeFromEmpty skips it.
     */
    public static EmptyMessage.Builder createBuilderFrom(EmptyMessage prototype) {
        EmptyMessage.Builder builder = newBuilder();
        builder.mergeFromEmpty(prototype);
        return builder;
    }

    static public EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static public EmptyMessage.Builder newBuilder() { return EmptyMessage.Builder.create(); }

    @Override
    public Parser<EmptyMessage> getParserForType() { return parser; }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        output.writeRawBytes(unknownFields);
    }

    @Override
    public EmptyMessage.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public EmptyMessage.Builder toBuilder() {
        return createBuilderFrom(this);
    }

    private EmptyMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private EmptyMessage(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false, re-encoding
     * each field into ob. The finally block flushes ob and stores the collected bytes whether or
     * not parsing succeeds, so the unfinished message attached to a thrown exception holds
     * everything read up to the error.
     */
    private EmptyMessage(CodedInputStream i, ExtensionRegistryLite ir)
            throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output out = ByteString.newOutput();
        CodedOutputStream ob = CodedOutputStream.newInstance(out);
        try {
            boolean notDone = false;
            while (!notDone) {
                int tag = i.readTag();
                // tag 0 ends the stream; every other field is kept as unknown data
                if (tag == 0 || !parseUnknownField(i, ob, ir, tag)) { notDone = true; }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped so callers see one exception type that carries the
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            try {
                ob.flush();
            } catch (IOException e) {
                // flush errors are ignored
            } finally {
                unknownFields = out.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    private void initFields() {
    }
    public static final class Builder extends GeneratedMessageLite.Builder
            implements GroupExtOrBuilder {
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromEmpty((EmptyMessage) other);
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return EmptyMessage.getDefaultInstance();
        }

        static private EmptyMessage.Builder create() {
            return new EmptyMessage.Builder();
        }

        private Builder() {
            initBuilder();
        }

        @Override
        public EmptyMessage.Builder clone() {
            EmptyMessage.Builder builder = create();
            builder.mergeFromEmpty(buildPartial());
            return builder;
        }

        @Override
        public EmptyMessage build() {
            EmptyMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EmptyMessage buildPartial() {
            EmptyMessage result = new EmptyMessage(this);
            return result;
        }

        @Override
        public AbstractMessageLite.Builder mergeFrom(CodedInputStream i, ExtensionRegistryLite ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        public MessageLite.Builder a(CodedInputStream i, ExtensionRegistryLite ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        /**
         * The check is identity, not equality: only the shared default instance is skipped, and
         * any other message, even an empty one, is appended. Bytes are concatenated, so merging
         * messages with 3 and 5 unknown bytes leaves 8, and merging the same message twice keeps
         * its bytes twice.
         */
        public EmptyMessage.Builder mergeFromEmpty(EmptyMessage other) {
            if (other ==
                    EmptyMessage.getDefaultInstance()) return this;

            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * On a parse error, the finally block merges the partial message from the exception before
         * the exception propagates.
         */
        public EmptyMessage.Builder mergeFromStream(
                CodedInputStream i, ExtensionRegistryLite ir)
                throws IOException {
            EmptyMessage parsedEmpty = null;
            try {
                parsedEmpty = EmptyMessage.parser.parsePartialFrom(i, ir);
            } catch (InvalidProtocolBufferException e) {
                parsedEmpty = (EmptyMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedEmpty != null)
                    mergeFromEmpty(parsedEmpty);
            }
            return this;
        }

        private void initBuilder() {
        }
    }

}
