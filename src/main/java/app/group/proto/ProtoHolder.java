/*
 * Declares an empty package-private class with no members.
 */
package app.group.proto;

class ProtoHolder {
}
