/*
 * Empty abstract root that the model classes here extend, adding no members.
 */
package im.model;

public abstract class BaseModel {
}
