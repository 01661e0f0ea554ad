/*
 * Callback interface whose single method, onFade, takes no arguments and returns nothing.
 */
package kz.dorvotia.am.ktk.module.player;

public interface FadeListener {
    void onFade();
}
