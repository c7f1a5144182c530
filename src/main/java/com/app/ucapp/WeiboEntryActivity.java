/*
 * Declares WeiboEntryActivity, an empty class with no fields or methods.
 */
package com.app.ucapp;

public class WeiboEntryActivity {
}
