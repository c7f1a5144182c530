package app.group.proto;

import com.google.protobuf.c_2;
import com.google.protobuf.e_2;
import com.google.protobuf.f_2;
import com.google.protobuf.g_2;
import com.google.protobuf.l;
import com.google.protobuf.n;
import com.google.protobuf.p;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupInfo6 extends
        n implements
        ConsultMessageMarker1 {
    // Use GroupInfo6.newBuilder() to construct.
    private GroupInfo6(n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private GroupInfo6(boolean noInit) {
        this.unknownFields = e_2.a;
    }

    private static final GroupInfo6 defaultInstance;
    private final e_2 unknownFields;
    private int bitField0_;
    // required creatorId = 1;
    private int creatorId_;
    /**
     * <code>required creatorId = 1;</code>
     */
    public boolean hasCreatorId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required creatorId = 1;</code>
     */
    public int getCreatorId() {
        return creatorId_;
    }

    // required groupId = 2;
    private int groupId_;
    /**
     * <code>required groupId = 2;</code>
     */
    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required groupId = 2;</code>
     */
    public int getGroupId() {
        return groupId_;
    }

    // repeated memberId = 3;
    private List<Integer> memberId_;
    /**
     * <code>repeated memberId = 3;</code>
     */
    public List<Integer> getMemberIdList() {
        return memberId_;
    }

    // optional bytes attachData = 20;
    private e_2 attachData_;
    /**
     * <code>optional bytes attachData = 20;</code>
     *
     * <pre>
     * 附加数据
     * </pre>
     */
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional bytes attachData = 20;</code>
     *
     * <pre>
     * 附加数据
     * </pre>
     */
    public e_2 getAttachData() {
        return attachData_;
    }

    private void initFields() {
        creatorId_ = 0;
        groupId_ = 0;
        memberId_ = Collections.emptyList();
        attachData_ = e_2.a;
    }

    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means all required
     * fields are set. The result is cached after the first check.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only creatorId and groupId are required. An empty memberId list or an absent attachData
        // still passes.
        if (!hasCreatorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed. The fields never change after construction, so the first
        // result is reused.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += g_2
                    .i(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += g_2
                    .i(2, groupId_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberId_.size(); i ++) {
                dataSize += g_2
                        .r(memberId_.get(i));
            }
            size += dataSize;
            // Each element carries its own one-byte tag, since tag 24 fits in a single byte. For
            // example, three members add 3 bytes on top of their values.
            size += 1 * getMemberIdList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += g_2
                    .c(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @java.lang.Override
    public void writeTo(g_2 output)
            throws IOException {
        // The size is computed and cached before any bytes are written. The return value is not
        // needed here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.e(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.e(2, groupId_);
        }
        for (int i = 0; i < memberId_.size(); i ++) {
            output.e(3, memberId_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.a(20, attachData_);
        }
        output.b(unknownFields);
    }

    public static com.google.protobuf.a0<GroupInfo6> parser = new c_2<GroupInfo6>() {
        // Parses a message from the input.
        @java.lang.Override
        public GroupInfo6 b(
                f_2 input,
                l extensionRegistry)
                throws p {
            return new GroupInfo6(input, extensionRegistry);
        }
    };

    @java.lang.Override
    public com.google.protobuf.a0<GroupInfo6> getParserForType() {
        return parser;
    }

    public static GroupInfo6 getDefaultInstance() {
        return defaultInstance;
    }

    private GroupInfo6(
            f_2 input,
            l extensionRegistry)
            throws p {
        initFields();
        int mutable_bitField0_ = 0;
        e_2.d_2 unknownFields = e_2.j();
        g_2 output = g_2.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.x();
                switch (tag) {
                    // Tag 0 marks the end of input.
                    case 0:
                        done = true;
                        break;
                    // Unrecognised tags go to the call below. When it returns false, parsing stops
                    // there.
                    default: {
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8 and 16 are fields 1 and 2 as varints (1 << 3 and 2 << 3). A repeated
                    // occurrence overwrites the earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        creatorId_ = input.y();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.y();
                        break;
                    }
                    // Tag 24 is field 3 as a single varint (3 << 3 | 0). Both forms may appear in
                    // one input and append to the same list.
                    case 24: {
                        // Bit 0x4 of mutable_bitField0_ records that memberId_ is no longer the
                        // shared empty list from initFields.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            memberId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        memberId_.add(input.y());
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), the packed form of
                    // memberId. A fresh list is made only when the run has bytes, so an empty run
                    // keeps the shared empty list.
                    case 26: {
                        int length = input.c(input.o());
                        if (((mutable_bitField0_ & 0x00000004) != 0x00000004) && input.a() > 0) {
                            memberId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.a() > 0) {
                            memberId_.add(input.y());
                        }
                        input.b(length);
                        break;
                    }
                    // Tag 162 is field 20 with wire type 2 (20 << 3 | 2 = 162). Its has-bit is 0x4
                    // although the field number is 20.
                    case 162: {
                        bitField0_ |= 0x00000004;
                        attachData_ = input.d();
                        break;
                    }
                }
            }
        } catch (p e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new p(
                    e.getMessage()).a(this);
        } finally {
            // This runs on failure too, so a partly parsed message also holds an unmodifiable
            // list.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = Collections.unmodifiableList(memberId_);
            }
            try {
                output.b();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }
    }

    public static GroupInfo6.Builder newBuilder() {
        return GroupInfo6.Builder.create();
    }

    @java.lang.Override
    public GroupInfo6.Builder newBuilderForType() {
        return newBuilder();
    }

    public static GroupInfo6.Builder newBuilder(GroupInfo6 prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @java.lang.Override
    public GroupInfo6.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            n.a_2
            implements ConsultMessageMarker1 {
        // Construct using GroupInfo6.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        private int bitField0_;

        // required creatorId = 1;
        private int creatorId_ ;

        /**
         * <code>required creatorId = 1;</code>
         */
        public Builder setCreatorId(int value) {
            bitField0_ |= 0x00000001;
            creatorId_ = value;

            return this;
        }

        // required groupId = 2;
        private int groupId_ ;

        /**
         * <code>required groupId = 2;</code>
         */
        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }

        // repeated memberId = 3;
        private List<Integer> memberId_ = Collections.emptyList();
        private void ensureMemberIdIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = new ArrayList<Integer>(memberId_);
                bitField0_ |= 0x00000004;
            }
        }
        /**
         * <code>repeated memberId = 3;</code>
         */
        public Builder addMemberId(int value) {
            ensureMemberIdIsMutable();
            memberId_.add(value);

            return this;
        }

        // optional bytes attachData = 20;
        private e_2 attachData_ = e_2.a;

        /**
         * <code>optional bytes attachData = 20;</code>
         *
         * <pre>
         * 附加数据
         * </pre>
         */
        public Builder setAttachData(e_2 value) {
            // Null is rejected so that a set has-bit always comes with a value to write.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            attachData_ = value;

            return this;
        }

        @java.lang.Override
        public Builder clone() {
            return create().mergeFromMessage(A());
        }

        @java.lang.Override
        public GroupInfo6 build() {
            GroupInfo6 result = A();
            // This fails when creatorId or groupId was never set. A() returns the message without
            // this check.
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            }
            return result;
        }

        // Builds the message without checking the required fields.
        @java.lang.Override
        public GroupInfo6 A() {
            GroupInfo6 result = new GroupInfo6(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // The value is copied even when unset. Only the has-bit decides whether it counts as
            // present and is written.
            result.creatorId_ = creatorId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            // Freezing the list and clearing the flag lets the message and the builder share one
            // list. A later addMemberId copies it first, so the built message never changes.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = Collections.unmodifiableList(memberId_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.memberId_ = memberId_;
            // The builder keeps attachData in bit 0x8 because its bit 0x4 marks memberId_ as a
            // private mutable copy. The message has no such flag, so builder bit 0x8 becomes
            // message bit 0x4.
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000004;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public GroupInfo6.Builder mergeFromMessage(GroupInfo6 other) {
            // The shared default instance is skipped by identity. Other messages equal to it still
            // run through the merge.
            if (other == GroupInfo6.getDefaultInstance()) return this;
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (!other.memberId_.isEmpty()) {
                // Taking the other message's list as is avoids a copy. Clearing the flag makes the
                // next add copy it rather than write into a list the other message still holds.
                if (memberId_.isEmpty()) {
                    memberId_ = other.memberId_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureMemberIdIsMutable();
                    memberId_.addAll(other.memberId_);
                }

            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            a(getUnknownFields().b(other.unknownFields));
            return this;
        }

        // Merges a message parsed from the input; a partly parsed message is merged as well.
        @java.lang.Override
        public GroupInfo6.Builder a(
                f_2 input,
                l extensionRegistry)
                throws IOException {
            GroupInfo6 parsedMessage = null;
            try {
                parsedMessage = parser.b(input, extensionRegistry);
            } catch (p e) {
                parsedMessage = (GroupInfo6) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }

    static {
        // The default instance is built with the constructor that skips the builder, then given
        // default field values.
        defaultInstance = new GroupInfo6(true);
        defaultInstance.initFields();
    }
}
