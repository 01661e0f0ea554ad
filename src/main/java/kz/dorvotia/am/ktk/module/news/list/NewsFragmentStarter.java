/*
 * Moves the optional tag and titleRes between bundles and a NewsFragment's fields. newInstance
 * writes them into arguments, save writes them into saved state, and fill reads them back,
 * preferring saved state over arguments for each key on its own.
 */
package kz.dorvotia.am.ktk.module.news.list;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.Tag;

public final class NewsFragmentStarter {

    private static final String TAG_KEY = "kz.dorvotia.am.ktk.module.news.list.tagStarterKey";
    private static final String TITLE_RES_KEY = "kz.dorvotia.am.ktk.module.news.list.titleResStarterKey";

    /**
     * Each key is resolved separately. If saved state has only the title key while the arguments
     * hold a tag, the tag comes from the arguments and titleRes from the state. A field whose key
     * is in neither bundle keeps its current value.
     */
    public static void fill(NewsFragment target, Bundle state) {
        Bundle bundleExtra = target.getArguments();
        if (state != null && state.containsKey(TAG_KEY)) {
            target.tag = (Tag) state.getSerializable(TAG_KEY);
        } else if (bundleExtra != null && bundleExtra.containsKey(TAG_KEY)) {
            target.tag = (Tag) bundleExtra.getSerializable(TAG_KEY);
        }

        if (state != null && state.containsKey(TITLE_RES_KEY)) {
            target.titleRes = state.getInt(TITLE_RES_KEY);
        } else if (bundleExtra != null && bundleExtra.containsKey(TITLE_RES_KEY)) {
            target.titleRes = bundleExtra.getInt(TITLE_RES_KEY);
        }
    }

    public static void save(NewsFragment target, Bundle state) {
        // The tag key is written even when the tag is null, so a restore finds the key and sets
        // the tag to null.
        state.putSerializable(TAG_KEY, target.tag);
        state.putInt(TITLE_RES_KEY, target.titleRes);
    }

    public static NewsFragment newInstance(Tag tag, int titleRes) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_KEY, tag);
        bundle.putInt(TITLE_RES_KEY, titleRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no tag key in the arguments, fill leaves the tag null and the untagged feed is loaded.
     */
    public static NewsFragment newInstance(int titleRes) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RES_KEY, titleRes);
        fragment.setArguments(bundle);
        return fragment;
    }
}
