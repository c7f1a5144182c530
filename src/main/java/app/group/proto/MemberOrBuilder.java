package app.group.proto;

/**
 * Declares no members of its own and only extends com.google.protobuf.MessageLiteOrBuilder.
 */
public interface MemberOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
