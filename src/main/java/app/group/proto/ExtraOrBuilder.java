/*
 * Declares an empty interface whose only contract is protobuf's MessageLiteOrBuilder.
 */
package app.group.proto;

public interface ExtraOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
