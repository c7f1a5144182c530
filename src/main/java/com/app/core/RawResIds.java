/*
 * Fixed ids for the core's raw resources, written as number literals rather than copied from R, so
 * they stay correct only while the build gives these resources the same ids.
 */
package com.app.core;

public final class RawResIds {

  public static final int beep = 2131755008;
  public static final int item_chip_complete = 2131755011;
  public static final int item_chip_virtual_line = 2131755012;
  public static final int json_complete = 2131755013;
  public static final int json_error = 2131755014;
  public static final int json_load = 2131755024;
  public static final int json_warning = 2131755025;
}
