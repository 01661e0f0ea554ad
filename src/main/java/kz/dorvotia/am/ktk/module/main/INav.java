/*
 * Navigation list entries; each reports whether it is a divider or an item.
 */
package kz.dorvotia.am.ktk.module.main;

public interface INav {

    int TYPE_DIVIDER = 0;
    int TYPE_ITEM = 1;

    int getType();
}
