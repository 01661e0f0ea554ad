/*
 * Passes MainActivity's optional arguments through intent extras and saved state. The getIntent
 * overloads put only the extras they take, and the start and startWithFlags variants launch the
 * resulting intent. fill copies the values into the activity's fields; save writes both back into
 * a bundle.
 */
package kz.dorvotia.am.ktk.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public final class MainActivityStarter {
    private static final String M_FRAGMENT_TAG_TO_OPEN_KEY = "kz.dorvotia.am.ktk.module.main.mFragmentTagToOpenStarterKey";

    private static final String NOT_NEED_BACK_PRESS_KEY = "kz.dorvotia.am.ktk.module.main.notNeedBackPressStarterKey";

    public static void fill(MainActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        // Saved state takes precedence over the intent; if neither has the key, the field keeps
        // its default.
        if (savedInstanceState != null && savedInstanceState.containsKey(
                M_FRAGMENT_TAG_TO_OPEN_KEY)) {
            target.mFragmentTagToOpen = (java.lang.Class) savedInstanceState.getSerializable(M_FRAGMENT_TAG_TO_OPEN_KEY);
        } else if (intent.hasExtra(M_FRAGMENT_TAG_TO_OPEN_KEY)) {
            // The Class travels as a Serializable extra and is cast back on read.
            target.mFragmentTagToOpen = (java.lang.Class) intent.getSerializableExtra(M_FRAGMENT_TAG_TO_OPEN_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(
                NOT_NEED_BACK_PRESS_KEY)) {
            target.notNeedBackPress = savedInstanceState.getBoolean(NOT_NEED_BACK_PRESS_KEY);
        } else if (intent.hasExtra(NOT_NEED_BACK_PRESS_KEY)) {
            target.notNeedBackPress = intent.getBooleanExtra(NOT_NEED_BACK_PRESS_KEY, false);
        }
    }

    public static void save(MainActivity target, Bundle state) {
        // Both keys are always written, so a later fill reads them from saved state rather than
        // the intent. The class may be null.
        state.putSerializable(M_FRAGMENT_TAG_TO_OPEN_KEY, target.mFragmentTagToOpen);
        state.putBoolean(NOT_NEED_BACK_PRESS_KEY, target.notNeedBackPress);
    }

    public static Intent getIntent(Context context, java.lang.Class mFragmentTagToOpen,
            boolean notNeedBackPress) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra(M_FRAGMENT_TAG_TO_OPEN_KEY, mFragmentTagToOpen);
        intent.putExtra(NOT_NEED_BACK_PRESS_KEY, notNeedBackPress);

        return intent;
    }

    public static void start(Context context, java.lang.Class mFragmentTagToOpen,
            boolean notNeedBackPress) {
        Intent intent = getIntent(context, mFragmentTagToOpen, notNeedBackPress);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, java.lang.Class mFragmentTagToOpen,
            boolean notNeedBackPress, int flags) {
        Intent intent = getIntent(context, mFragmentTagToOpen, notNeedBackPress);
        // Flags are added on top of the intent's existing flags before launch.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Without the boolean extra, fill leaves notNeedBackPress false.
     */
    public static Intent getIntent(Context context, java.lang.Class mFragmentTagToOpen) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra(M_FRAGMENT_TAG_TO_OPEN_KEY, mFragmentTagToOpen);

        return intent;
    }

    public static void start(Context context, java.lang.Class mFragmentTagToOpen) {
        Intent intent = getIntent(context, mFragmentTagToOpen);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, java.lang.Class mFragmentTagToOpen,
            int flags) {
        Intent intent = getIntent(context, mFragmentTagToOpen);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Without the class extra, onCreate picks the fragment from settings.
     */
    public static Intent getIntent(Context context, boolean notNeedBackPress) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra(NOT_NEED_BACK_PRESS_KEY, notNeedBackPress);

        return intent;
    }

    public static void start(Context context, boolean notNeedBackPress) {
        Intent intent = getIntent(context, notNeedBackPress);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, boolean notNeedBackPress, int flags) {
        Intent intent = getIntent(context, notNeedBackPress);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * An intent with no extras: the settings-chosen fragment opens and a second back press is
     * needed to leave.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
