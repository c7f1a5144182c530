/*
 * Takes a Context in its constructor, yet stores and uses none of it.
 */
package com.app.mall.base;

import android.content.Context;

public class ContextBase {
  public ContextBase(final Context context) {
    super();
  }
}
