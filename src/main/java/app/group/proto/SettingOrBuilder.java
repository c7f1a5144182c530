/*
 * Empty read-view interface with no members of its own.
 */
package app.group.proto;

public interface SettingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
