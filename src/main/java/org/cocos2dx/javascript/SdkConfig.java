/*
 * Holds one shared string constant, TAG, for use elsewhere.
 */
package org.cocos2dx.javascript;

public class SdkConfig {
    public static final String TAG = "ybbwz";
}
