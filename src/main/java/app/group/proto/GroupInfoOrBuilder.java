/*
 * Empty read-view interface adding nothing to the protobuf lite base.
 */
package app.group.proto;

public interface GroupInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
