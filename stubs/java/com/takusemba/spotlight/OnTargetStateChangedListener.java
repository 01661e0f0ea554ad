// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight;

import com.takusemba.spotlight.target.Target;

/**
 * Told when a single target is shown and when it is closed.
 */
public interface OnTargetStateChangedListener<T extends Target> {

    void onStarted(T target);

    void onEnded(T target);
}
