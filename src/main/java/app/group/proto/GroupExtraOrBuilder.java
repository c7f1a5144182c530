/*
 * Marker interface extending the protobuf lite read-only message contract; adds nothing.
 */
package app.group.proto;

public interface GroupExtraOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

}
