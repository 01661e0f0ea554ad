// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight;

/**
 * Told when a spotlight is shown and when its last target is closed.
 */
public interface OnSpotlightStateChangedListener {

    void onStarted();

    void onEnded();
}
