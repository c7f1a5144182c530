/*
 * Empty interface that only extends the protobuf lite message-or-builder interface.
 */
package app.group.proto;

public interface ExtraInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
