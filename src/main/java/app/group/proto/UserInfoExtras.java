/*
 * Empty marker extending MessageLiteOrBuilder, with no members of its own.
 */
package app.group.proto;

public interface UserInfoExtras
		extends com.google.protobuf.MessageLiteOrBuilder {
}
