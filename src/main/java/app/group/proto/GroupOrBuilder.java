package app.group.proto;

/**
 * Declares no members of its own beyond those of com.google.protobuf.x.
 */
public interface GroupOrBuilder extends com.google.protobuf.x {
}
