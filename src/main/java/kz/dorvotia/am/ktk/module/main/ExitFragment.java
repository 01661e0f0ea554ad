/*
 * Fragment with no layout resource (returns 0) and nothing to inject.
 */
package kz.dorvotia.am.ktk.module.main;

import kz.dorvotia.am.ktk.common.BaseFragment;

public class ExitFragment extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void initializeDependencies() {

    }

}
