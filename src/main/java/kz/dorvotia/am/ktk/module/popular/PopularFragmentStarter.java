/*
 * Creates PopularFragment instances: the fragment takes no arguments, so newInstance only
 * constructs it, and fill and save leave the Bundle untouched.
 */
package kz.dorvotia.am.ktk.module.popular;

import android.os.Bundle;

public final class PopularFragmentStarter {


    public static PopularFragment newInstance(
            ) {
        return new PopularFragment();
    }


    public static void fill(PopularFragment popularFragment, Bundle savedInstanceState) {
    }

    public static void save(PopularFragment popularFragment, Bundle outState) {
    }


}
