// Stand-in for the analytics SDK's crash-reporting kit.
package com.crashlytics.android;

/**
 * Only registered; it records nothing (crashes are handled by CustomActivityOnCrash).
 */
public class Crashlytics {
}
