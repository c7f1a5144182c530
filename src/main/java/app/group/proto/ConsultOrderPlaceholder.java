/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package app.group.proto;

class ConsultOrderPlaceholder
{
}
