/*
 * Package-private class with no fields or methods of its own.
 */
package app.group.proto;

class ConsultHelper {
}
