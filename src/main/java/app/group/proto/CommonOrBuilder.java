/*
 * Marker interface that adds nothing to the protobuf lite MessageLiteOrBuilder contract.
 */
package app.group.proto;

public interface CommonOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
