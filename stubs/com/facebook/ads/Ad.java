// Stand-in for Audience Network's ad type.
package com.facebook.ads;

/**
 * Every ad answers its placement id.
 */
public interface Ad {

    /** The ad's placement id. */
    String getPlacementId();
}
