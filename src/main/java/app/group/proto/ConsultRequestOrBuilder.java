/*
 * Marker interface extending protobuf-lite MessageLiteOrBuilder, with no methods of its own.
 */
package app.group.proto;

public interface ConsultRequestOrBuilder extends
		com.google.protobuf.MessageLiteOrBuilder {
}
