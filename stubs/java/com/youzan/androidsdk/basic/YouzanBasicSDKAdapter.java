// Stand-in for the Youzan shop SDK (not served): the basic (web page only) flavour of the SDK.
package com.youzan.androidsdk.basic;

public class YouzanBasicSDKAdapter {
}
