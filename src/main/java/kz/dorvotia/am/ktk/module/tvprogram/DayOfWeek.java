/*
 * Holds a day tab's string resource id plus flags marking it current and selected.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

public class DayOfWeek {

    public int nameId;
    public boolean isCurrent;
    public boolean isSelected;

    public DayOfWeek(int nameId, boolean isCurrent, boolean isSelected) {
        this.nameId = nameId;
        this.isCurrent = isCurrent;
        this.isSelected = isSelected;
    }
}
