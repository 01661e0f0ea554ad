/*
 * Carries TagsActivity arguments through intents and saved state under three fully qualified keys.
 * getIntent builds the launch intent, and start and startWithFlags fire it. fill copies the values
 * back into the activity's fields, and save writes them to the outgoing state so fill can restore
 * them after the activity is recreated.
 */
package kz.dorvotia.am.ktk.module.tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.Tag;

public final class TagsActivityStarter {
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.tags.menuClassStarterKey";
    private static final String TAG_KEY = "kz.dorvotia.am.ktk.module.tags.tagStarterKey";
    private static final String TITLE_RES_KEY = "kz.dorvotia.am.ktk.module.tags.titleResStarterKey";

    // Saved state takes priority over the launching intent's extras.
    public static void fill(TagsActivity target, Bundle savedInstanceState) {
        // Each field is resolved on its own. When neither source has its key, the field keeps its
        // current value, which for a fresh titleRes is the int default of 0.
        Intent intent = target.getIntent();
        if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
        } else if (intent.hasExtra(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) intent.getSerializableExtra(MENU_CLASS_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_KEY)) {
            target.tag = (Tag) savedInstanceState.getSerializable(TAG_KEY);
        } else if (intent.hasExtra(TAG_KEY)) {
            target.tag = (Tag) intent.getSerializableExtra(TAG_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_RES_KEY)) {
            target.titleRes = savedInstanceState.getInt(TITLE_RES_KEY);
        } else if (intent.hasExtra(TITLE_RES_KEY)) {
            target.titleRes = intent.getIntExtra(TITLE_RES_KEY, -1);
        }
    }

    public static void save(TagsActivity target, Bundle outState) {
        // All three keys are always written, even when menuClass or tag is null, so a later fill
        // prefers these values over the intent's.
        outState.putSerializable(MENU_CLASS_KEY, target.menuClass);
        outState.putSerializable(TAG_KEY, target.tag);
        outState.putInt(TITLE_RES_KEY, target.titleRes);
    }

    public static Intent getIntent(Context context, java.lang.Class menuClass_, kz.dorvotia.am.ktk.core.server.model.Tag tag_, int titleRes_) {
        Intent intent = new Intent(context, TagsActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass_);
        intent.putExtra(TAG_KEY, tag_);
        intent.putExtra(TITLE_RES_KEY, titleRes_);
        return intent;
    }

    public static void start(Context context, java.lang.Class menuClass_, kz.dorvotia.am.ktk.core.server.model.Tag tag_, int titleRes_) {
        Intent intent = getIntent(context, menuClass_, tag_, titleRes_);
        context.startActivity(intent);
    }

    /**
     * Works like start, but adds the given Intent flags to the built intent before launching it.
     */
    public static void startWithFlags(Context context, java.lang.Class menuClass_, kz.dorvotia.am.ktk.core.server.model.Tag tag_, int titleRes_, int flags) {
        Intent intent = getIntent(context, menuClass_, tag_, titleRes_);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
