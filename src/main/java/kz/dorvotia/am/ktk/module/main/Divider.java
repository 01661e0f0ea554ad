/*
 * Marks a separator row in the navigation list by reporting the divider type.
 */
package kz.dorvotia.am.ktk.module.main;

public class Divider implements INav {
    @Override
    public int getType() {
        return INav.TYPE_DIVIDER;
    }
}
