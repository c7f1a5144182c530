/*
 * Interface implemented by both the close request message and its builder; it adds no members.
 */
package app.group.proto;

public interface ConsultCloseRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
