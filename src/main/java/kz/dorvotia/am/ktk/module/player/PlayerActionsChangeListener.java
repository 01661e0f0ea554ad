/*
 * Single callback passing whether player actions have become visible or hidden.
 */
package kz.dorvotia.am.ktk.module.player;

public interface PlayerActionsChangeListener {
    void onActionsVisible(boolean isVisible);
}
