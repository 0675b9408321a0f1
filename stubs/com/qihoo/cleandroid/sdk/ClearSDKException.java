// Stand-in for the 360 Clean SDK's ClearSDKException (com.qihoo.cleandroid.sdk), which no registry here serves.
package com.qihoo.cleandroid.sdk;

public class ClearSDKException extends Exception {
}
