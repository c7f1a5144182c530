package app.group.proto;

/**
 * Declares no members of its own and only extends com.google.protobuf.x.
 */
public interface MemberOrBuilder
        extends com.google.protobuf.x {
}
