/*
 * Holds a protocol buffer lite message with seven required fields, two optional fields and three
 * repeated lists, along with its Builder. Bytes come in through PARSER, whose parsing constructor
 * reads the message tag by tag and records a presence bit in bitField0_ for each scalar or string
 * it reads. writeTo and getSerializedSize walk the same presence bits to emit and size the fields
 * again. The Builder keeps values under its own bit layout, and buildPartial translates those bits
 * into the message layout. Lists are shared between a builder and the message it builds once they
 * are frozen, and they are copied again before any later change.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import java.util.Collections;
import java.util.List;

/**
 * An instance never changes after it is built or parsed, apart from the String/ByteString caches
 * inside the getters. Because of that, the isInitialized result and the serialized size can both
 * be memoized.
 */
public  final class GroupBaseInfoNotify extends
      GeneratedMessageLite implements
      ChatEventOrBuilder {
    @Override
    public GroupBaseInfoNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use GroupBaseInfoNotify.newBuilder() to construct.
    private GroupBaseInfoNotify(GeneratedMessageLite.Builder builder) {
      // Only the unknown fields come from the builder here; buildPartial assigns every other field
      // directly after this call returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * Used only by the static initializer. Fields stay at Java zero values, including null
     * references, until initFields runs there.
     */
    private GroupBaseInfoNotify(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    private static final GroupBaseInfoNotify defaultInstance;
    public static GroupBaseInfoNotify getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Raw bytes of fields whose tags this class does not read. They are kept so that writeTo can
     * emit them again unchanged.
     */
    private final ByteString unknownFields;
    /**
     * Reads until tag 0 or an end-group tag. Every field keeps its last value when it appears more
     * than once, and every repeated field accumulates its values.
     */
    private GroupBaseInfoNotify(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starting from defaults means fields missing from the input read as 0, "" or empty lists
      // rather than null.
      initFields();
      // Tracks which list fields were freshly created during this parse. These are separate bits
      // from bitField0_, where 0x80 and 0x100 mean creatorName and groupType.
      int mutable_bitField0_ = 0;
      // Every field this parser skips is copied through output into this buffer, and the buffer
      // becomes unknownFields in the finally block.
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream output =
          CodedOutputStream.newInstance(unknownFields);
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits, OR'd with the wire type. For
          // example, 26 = 3<<3 | 2 is field 3 as length-delimited bytes, and 8 = 1<<3 | 0 is field
          // 1 as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Although default is listed first, it only matches tags that no case names.
            // parseUnknownField copies such a field to output and returns false on an end-group
            // tag, which ends the loop.
            default: {
              if (!parseUnknownField(input, output,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              notifyType_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              groupId_ = input.readInt32();
              break;
            }
            case 26: {
              // Strings are stored as raw ByteString and are only decoded to UTF-8 later, by the
              // getters.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              groupName_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              groupDescrp_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              groupPortrait_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              forbidden_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              creatorId_ = input.readInt32();
              break;
            }
            // Tag 64 is field 8 sent unpacked, one varint per tag. Its first occurrence replaces
            // the shared empty default with a fresh ArrayList.
            case 64: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                memberList_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              memberList_.add(input.readInt32());
              break;
            }
            case 66: {
              // Tag 66 is field 8 in packed form: a length varint followed by back-to-back
              // varints. pushLimit bounds reading to that length and popLimit restores the outer
              // limit. For example, bytes 66, 3, 5, 172, 2 add 5 and 300.
              int length = input.pushLimit(input.readRawVarint32());
              // An empty packed run creates no list, so the immutable empty default stays in
              // place.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.getBytesUntilLimit() > 0) {
                memberList_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              while (input.getBytesUntilLimit() > 0) {
                memberList_.add(input.readInt32());
              }
              input.popLimit(length);
              break;
            }
            // Field 9 is handled exactly like field 8: tag 72 carries one unpacked value, and tag
            // 74 carries a packed run.
            case 72: {
              if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                userId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000100;
              }
              userId_.add(input.readInt32());
              break;
            }
            case 74: {
              int length = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000100) == 0x00000100) && input.getBytesUntilLimit() > 0) {
                userId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000100;
              }
              while (input.getBytesUntilLimit() > 0) {
                userId_.add(input.readInt32());
              }
              input.popLimit(length);
              break;
            }
            case 82: {
              // Each tag 82 appends one name. The list is a LazyStringArrayList, so entries stay
              // as bytes until they are read as strings.
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                userName_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000200;
              }
              userName_.add(bs);
              break;
            }
            case 90: {
              ByteString bs = input.readBytes();
              // creatorName is field 11 but takes message bit 0x80, the next free presence bit
              // after creatorId. That is why the list fields track their state in
              // mutable_bitField0_ instead.
              bitField0_ |= 0x00000080;
              creatorName_ = bs;
              break;
            }
            case 96: {
              bitField0_ |= 0x00000100;
              groupType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partially filled object lets Builder.mergeFrom still merge whatever
        // fields were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O error is wrapped, so callers only ever see InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and failure alike, so even a partially parsed message exposes
        // read-only lists.
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          memberList_ = java.util.Collections.unmodifiableList(memberList_);
        }
        if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
          userId_ = java.util.Collections.unmodifiableList(userId_);
        }
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          userName_ = userName_.getUnmodifiableView();
        }
        try {
          // The flush moves buffered unknown-field bytes into the ByteString.Output before it
          // becomes a ByteString. A failed flush is ignored, and whatever bytes arrived are still
          // kept.
          output.flush();
        } catch (java.io.IOException e) {
        } finally {
          this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Builder.mergeFrom and the static parseFrom both go through this parser. parsePartialFrom
     * itself returns the message without checking required fields.
     */
    public static Parser<GroupBaseInfoNotify> PARSER =
        new AbstractParser<GroupBaseInfoNotify>() {
      @Override
      public GroupBaseInfoNotify parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GroupBaseInfoNotify(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<GroupBaseInfoNotify> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits run 0x1 for notifyType up to 0x40 for creatorId in field order, then 0x80 for
     * creatorName and 0x100 for groupType. The repeated fields have no bit; they count as present
     * when non-empty.
     */
    private int bitField0_;
    // required notifyType = 1;
    private int notifyType_;
    public boolean hasNotifyType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getNotifyType() {
      return notifyType_;
    }
    
    // required groupId = 2;
    private int groupId_;
    public boolean hasGroupId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGroupId() {
      return groupId_;
    }
    
    // required string groupName = 3;
    private Object groupName_;
    public boolean hasGroupName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * groupName_ holds either a String or a ByteString. The first call decodes the bytes, and the
     * String is cached only when the bytes are valid UTF-8, so invalid input is decoded again on
     * each call.
     */
    public String getGroupName() {
      Object ref = groupName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          groupName_ = s;
        }
        return s;
      }
    }
    /**
     * This is the reverse of getGroupName. A String is encoded once and the ByteString replaces it
     * in the field, so repeated serialization does not encode it again.
     */
    public ByteString
        getGroupNameBytes() {
      Object ref = groupName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        groupName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string groupDescrp = 4;
    private Object groupDescrp_;
    public boolean hasGroupDescrp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Uses the same decode-once-and-cache rule as getGroupName.
     */
    public String getGroupDescrp() {
      Object ref = groupDescrp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          groupDescrp_ = s;
        }
        return s;
      }
    }
    /**
     * Uses the same encode-once-and-cache rule as getGroupNameBytes.
     */
    public ByteString
        getGroupDescrpBytes() {
      Object ref = groupDescrp_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        groupDescrp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string groupPortrait = 5;
    private Object groupPortrait_;
    public boolean hasGroupPortrait() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Uses the same decode-once-and-cache rule as getGroupName.
     */
    public String getGroupPortrait() {
      Object ref = groupPortrait_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          groupPortrait_ = s;
        }
        return s;
      }
    }
    /**
     * Uses the same encode-once-and-cache rule as getGroupNameBytes.
     */
    public ByteString 
        getGroupPortraitBytes() {
      Object ref = groupPortrait_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        groupPortrait_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required forbidden = 6;
    private int forbidden_;
    public boolean hasForbidden() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getForbidden() {
      return forbidden_;
    }
    
    // required creatorId = 7;
    private int creatorId_;
    public boolean hasCreatorId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getCreatorId() {
      return creatorId_;
    }
    
    // repeated memberList = 8;
    private List<Integer> memberList_;
    /**
     * Returns the internal list itself. Every path that sets it leaves either an immutable empty
     * list or an unmodifiable wrapper, so callers cannot change the message through it.
     */
    public List<Integer>
        getMemberListList() {
      return memberList_;
    }
    
    // repeated userId = 9;
    private List<Integer> userId_;
    public List<Integer>
        getUserIdList() {
      return userId_;
    }
    
    // repeated string userName = 10;
    private LazyStringList userName_;
    /**
     * The returned list is either LazyStringArrayList.EMPTY or an unmodifiable view, for the same
     * reason as getMemberListList.
     */
    public ProtocolStringList getUserNameList() {
      return userName_;
    }
    
    // optional string creatorName = 11;
    private Object creatorName_;
    public boolean hasCreatorName() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * When creatorName was never set, this returns the bytes of the "" default, so hasCreatorName
     * is the only way to tell absent from empty.
     */
    public ByteString getCreatorNameBytes() {
      Object ref = creatorName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        creatorName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional groupType = 12;
    private int groupType_;
    public boolean hasGroupType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getGroupType() {
      return groupType_;
    }
    
    /**
     * Sets proto defaults. Strings start as String and lists start as shared immutable empties,
     * which writeTo and getSerializedSize can iterate safely.
     */
    private void initFields() {
      notifyType_ = 0;
      groupId_ = 0;
      groupName_ = "";
      groupDescrp_ = "";
      groupPortrait_ = "";
      forbidden_ = 0;
      creatorId_ = 0;
      memberList_ = Collections.emptyList();
      userId_ = Collections.emptyList();
      userName_ = LazyStringArrayList.EMPTY;
      creatorName_ = "";
      groupType_ = 0;
    }
    /**
     * -1 means not yet checked, 0 means false and 1 means true. Caching is sound because the
     * presence bits never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean
        isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
    
      // Only fields 1 through 7 are required. creatorName, groupType and the three lists may all
      // be absent.
      if (!hasNotifyType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGroupId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGroupName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGroupDescrp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGroupPortrait()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasForbidden()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCreatorId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Called only for its side effect of filling memoizedSerializedSize before writing.
      getSerializedSize();
      // Fields are written in field-number order, each only when its presence bit is set. A value
      // explicitly set to 0 or "" is still written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, notifyType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, groupId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getGroupNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getGroupDescrpBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getGroupPortraitBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, forbidden_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, creatorId_);
      }
      // Repeated ints are written unpacked, one tag per element, which the parser reads back
      // through cases 64 and 72.
      for (int i = 0; i < memberList_.size(); i++) {
        output.writeInt32(8, memberList_.get(i));
      }
      for (int i = 0; i < userId_.size(); i++) {
        output.writeInt32(9, userId_.get(i));
      }
      for (int i = 0; i < userName_.size(); i++) {
        output.writeBytes(10, userName_.getByteString(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(11, getCreatorNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(12, groupType_);
      }
      // Unknown fields go last, as raw bytes that already include their own tags.
      output.writeRawBytes(unknownFields);
    }
    
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, notifyType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, groupId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getGroupNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getGroupDescrpBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getGroupPortraitBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, forbidden_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, creatorId_);
      }
      {
        // Tags for fields 8 to 10 fit in one byte because their field numbers are below 16. For
        // example, memberList [5, 300] gives dataSize 1 + 2 = 3, plus 2 tag bytes, for 5 in all.
        // Negative values take 10 bytes each.
        int dataSize = 0;
        for (int i = 0; i < memberList_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(memberList_.get(i));
        }
        size += dataSize;
        size += 1 * getMemberListList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < userId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(userId_.get(i));
        }
        size += dataSize;
        size += 1 * getUserIdList().size();
      }
      {
        // computeBytesSizeNoTag includes the length prefix. For example, the name "ab" costs 1 + 2
        // = 3 bytes, plus 1 tag byte.
        int dataSize = 0;
        for (int i = 0; i < userName_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(userName_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getUserNameList().size();
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(11, getCreatorNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(12, groupType_);
      }
      // This must match what writeTo appends verbatim at the end.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Unlike parsePartialFrom, AbstractParser.parseFrom throws when a required field is missing.
     */
    public static GroupBaseInfoNotify parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    public static Builder newBuilder(GroupBaseInfoNotify prototype) {
      // Starts from an empty builder and copies every field of prototype that is set, along with
      // its lists and unknown bytes.
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Builder bits 0x1 to 0x40 match the message layout. 0x80, 0x100 and 0x200 mean the builder
     * owns a private mutable copy of memberList, userId or userName. 0x400 marks creatorName and
     * 0x800 marks groupType.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder implements
        ChatEventOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a partial message on each call. That freezes any owned lists, so the next
            // list edit has to copy them first.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // A message of any other type fails the cast with ClassCastException.
            return mergeFrom((GroupBaseInfoNotify) other);
        }

        @Override
        public GroupBaseInfoNotify getDefaultInstanceForType() {
            return GroupBaseInfoNotify.getDefaultInstance();
        }

      /**
       * Construct using {@code GroupBaseInfoNotify.newBuilder()}.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }
    
      private void maybeForceBuilderInitialization() {}
      private static Builder create() {
        return new Builder();
      }
    
      @Override
      public Builder clone() {
        // Goes through buildPartial, so the clone and the original share frozen lists, and each
        // copies them before its next change.
        return create().mergeFrom(buildPartial());
      }
    
      @Override
      public GroupBaseInfoNotify build() {
        GroupBaseInfoNotify result = buildPartial();
        // Throws when any of the seven required fields is unset. Use buildPartial to skip this
        // check.
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
    
      @Override
      public GroupBaseInfoNotify buildPartial() {
        GroupBaseInfoNotify result = new GroupBaseInfoNotify(this);
        // Scalar values are copied whether or not they are set; the bits alone decide presence in
        // the result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.notifyType_ = notifyType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.groupId_ = groupId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.groupName_ = groupName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.groupDescrp_ = groupDescrp_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.groupPortrait_ = groupPortrait_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.forbidden_ = forbidden_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.creatorId_ = creatorId_;
        // Freezing an owned list and clearing its bit hands the list to the result.
        // ensureMemberListIsMutable then copies it before the builder's next change, so the built
        // message never sees later edits.
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          memberList_ = java.util.Collections.unmodifiableList(memberList_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.memberList_ = memberList_;
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          userId_ = java.util.Collections.unmodifiableList(userId_);
          bitField0_ = (bitField0_ & ~0x00000100);
        }
        result.userId_ = userId_;
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          userName_ = userName_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.userName_ = userName_;
        // Builder bit 0x400 maps to message bit 0x80 for creatorName, and 0x800 maps to 0x100 for
        // groupType. For example, builder bits 0x401 become message bits 0x81.
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000080;
        }
        result.creatorName_ = creatorName_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000100;
        }
        result.groupType_ = groupType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
    
      public Builder mergeFrom(GroupBaseInfoNotify other) {
        // The identity check skips the default instance, since it has nothing set.
        if (other == getDefaultInstance()) return this;
        if (other.hasNotifyType()) {
          setNotifyType(other.getNotifyType());
        }
        if (other.hasGroupId()) {
          setGroupId(other.getGroupId());
        }
        // String fields are shared by reference in whichever form, String or ByteString, the other
        // message holds.
        if (other.hasGroupName()) {
          bitField0_ |= 0x00000004;
          groupName_ = other.groupName_;
          
        }
        if (other.hasGroupDescrp()) {
          bitField0_ |= 0x00000008;
          groupDescrp_ = other.groupDescrp_;
          
        }
        if (other.hasGroupPortrait()) {
          bitField0_ |= 0x00000010;
          groupPortrait_ = other.groupPortrait_;
          
        }
        if (other.hasForbidden()) {
          setForbidden(other.getForbidden());
        }
        if (other.hasCreatorId()) {
          setCreatorId(other.getCreatorId());
        }
        // An empty builder list simply adopts other's read-only list and clears the owned bit, so
        // the next change copies it. Otherwise other's values are appended after the builder's
        // own, and duplicates are kept.
        if (!other.memberList_.isEmpty()) {
          if (memberList_.isEmpty()) {
            memberList_ = other.memberList_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureMemberListIsMutable();
            memberList_.addAll(other.memberList_);
          }
    
        }
        if (!other.userId_.isEmpty()) {
          if (userId_.isEmpty()) {
            userId_ = other.userId_;
            bitField0_ = (bitField0_ & ~0x00000100);
          } else {
            ensureUserIdIsMutable();
            userId_.addAll(other.userId_);
          }
    
        }
        if (!other.userName_.isEmpty()) {
          if (userName_.isEmpty()) {
            userName_ = other.userName_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureUserNameIsMutable();
            userName_.addAll(other.userName_);
          }
    
        }
        if (other.hasCreatorName()) {
          bitField0_ |= 0x00000400;
          creatorName_ = other.creatorName_;
          
        }
        if (other.hasGroupType()) {
          setGroupType(other.getGroupType());
        }
        // Unknown bytes are concatenated, so an unread field present in both messages keeps both
        // occurrences.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }
    
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GroupBaseInfoNotify parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure, the fields parsed so far are still merged in the finally block before the
          // exception propagates. The builder can therefore end up partly updated.
          parsedMessage = (GroupBaseInfoNotify) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
    
      private int notifyType_ ;
      public Builder setNotifyType(int value) {
        bitField0_ |= 0x00000001;
        notifyType_ = value;
        
        return this;
      }
    
      private int groupId_ ;
      public Builder setGroupId(int value) {
        bitField0_ |= 0x00000002;
        groupId_ = value;
        
        return this;
      }
    
      private Object groupName_ = "";
    
      private Object groupDescrp_ = "";
    
      private Object groupPortrait_ = "";
    
      private int forbidden_ ;
      public Builder setForbidden(int value) {
        bitField0_ |= 0x00000020;
        forbidden_ = value;
        
        return this;
      }
    
      private int creatorId_ ;
      public Builder setCreatorId(int value) {
        bitField0_ |= 0x00000040;
        creatorId_ = value;
        
        return this;
      }
    
      private List<Integer> memberList_ = Collections.emptyList();
      /**
       * Copy-on-write: the list is copied only when the builder does not already own it. This
       * protects lists shared with built messages or with another message merged in.
       */
      private void ensureMemberListIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          memberList_ = new java.util.ArrayList<Integer>(memberList_);
          bitField0_ |= 0x00000080;
         }
      }
    
      private List<Integer> userId_ = Collections.emptyList();
      private void ensureUserIdIsMutable() {
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
          userId_ = new java.util.ArrayList<Integer>(userId_);
          bitField0_ |= 0x00000100;
         }
      }
    
      private LazyStringList userName_ = LazyStringArrayList.EMPTY;
      private void ensureUserNameIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          userName_ = new LazyStringArrayList(userName_);
          bitField0_ |= 0x00000200;
         }
      }
    
      private Object creatorName_ = "";
    
      private int groupType_ ;
      public Builder setGroupType(int value) {
        // groupType takes builder bit 0x800, because 0x100 in the builder means the builder owns
        // userId.
        bitField0_ |= 0x00000800;
        groupType_ = value;
        
        return this;
      }
    }
    
    static {
      // getDefaultInstance and the identity check in mergeFrom both rely on this single instance.
      // initFields has to run here because the noInit constructor leaves the fields null.
      defaultInstance = new GroupBaseInfoNotify(true);
      defaultInstance.initFields();
    }
    
  }
