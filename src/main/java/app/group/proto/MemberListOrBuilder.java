/*
 * Empty interface that only extends protobuf lite's MessageLiteOrBuilder.
 */
package app.group.proto;

public interface MemberListOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder{
}
