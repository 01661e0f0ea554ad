/*
 * Drawer menu entry with title, icon, counter, fragment source and tag. Lombok adds accessors and
 * an all-fields constructor in declaration order.
 */
package kz.dorvotia.am.ktk.module.main;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class NavItem implements INav {

    private int stringRes;

    private int iconRes;

    private int counter;

    /**
     * MainActivity.setFragment calls getFragment() on this for each selection.
     */
    private FragmentHolder fragmentHolder;

    private Class tag;

    @Override
    public int getType() {
        // Reports the item type so this entry is treated as selectable rather than as a divider.
        return INav.TYPE_ITEM;
    }
}
