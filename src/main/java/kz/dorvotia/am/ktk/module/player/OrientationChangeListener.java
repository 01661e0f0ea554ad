/*
 * Tells implementers whether the layout is now landscape, and asks them whether landscape was
 * already processed.
 */
package kz.dorvotia.am.ktk.module.player;

public interface OrientationChangeListener {
    void onOrientationChanged(boolean isLandscape);

    boolean isLandscapeProcessed();
}
