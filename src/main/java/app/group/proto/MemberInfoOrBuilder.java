/*
 * Empty interface that only extends protobuf lite's MessageLiteOrBuilder.
 */
package app.group.proto;

public interface MemberInfoOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {
}
