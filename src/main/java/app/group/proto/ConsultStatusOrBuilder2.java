/*
 * Interface extending MessageLiteOrBuilder that declares no members of its own.
 */
package app.group.proto;

public interface ConsultStatusOrBuilder2  extends com.google.protobuf.MessageLiteOrBuilder {
}
