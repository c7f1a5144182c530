/*
 * Empty marker interface declaring no methods; implementing it adds no behaviour.
 */
package com.app.core;

public interface IKeepEntity {
}
