/*
 * Interface extending MessageLiteOrBuilder that declares no members of its own.
 */
package app.group.proto;

public interface ConsultOpOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
