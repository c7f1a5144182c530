/*
 * Declares five enum constants with no fields or methods.
 */
package com.app.core;

public enum ConsultType {

  SINGLE,
  GROUP,
  TEACHER,
  REFUND,
  SKYNET_CONSULT;
}
