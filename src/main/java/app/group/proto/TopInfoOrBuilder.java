package app.group.proto;

/**
 * Declares no members beyond those inherited from com.google.protobuf.x.
 */
public interface TopInfoOrBuilder extends
        com.google.protobuf.x {
}
