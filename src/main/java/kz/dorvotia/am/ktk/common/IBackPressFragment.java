/*
 * Contract through which a fragment reports, as a boolean, whether it handled a back press.
 */
package kz.dorvotia.am.ktk.common;

public interface IBackPressFragment {

    boolean backPressHandled();

}
