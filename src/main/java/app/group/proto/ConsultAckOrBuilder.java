/*
 * Empty interface that only extends the protobuf-lite MessageLiteOrBuilder contract.
 */
package app.group.proto;

public interface ConsultAckOrBuilder  extends com.google.protobuf.MessageLiteOrBuilder {
}
