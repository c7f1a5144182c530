package app.group.proto;

/**
 * Groups types under the protobuf lite message-or-builder contract without adding methods.
 */
public interface MessageMarker2 extends
		com.google.protobuf.MessageLiteOrBuilder {
}
