/*
 * Carries a SingleProgramFragment's menu class and program id through Bundles: newInstance stores
 * both as fragment arguments, save writes the fragment's current values into the outgoing state,
 * and fill copies them back onto the fragment. In fill each field is read from the saved state
 * first and from the arguments only when the saved state lacks its key, so values saved before
 * recreation win; when neither Bundle has a key, the field keeps the value it already had.
 */
package kz.dorvotia.am.ktk.module.program.single;

import android.os.Bundle;

public final class SingleProgramFragmentStarter {

    /**
     * The same two keys are used for both arguments and saved state, which lets fill read either
     * Bundle the same way.
     */
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.program.single.menuClassStarterKey";
    private static final String PROGRAM_ID_KEY = "kz.dorvotia.am.ktk.module.program.single.programIdStarterKey";

    public static void fill(SingleProgramFragment instance, Bundle savedInstanceState) {
        Bundle arguments = instance.getArguments();

        if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
            instance.menuClass = (java.lang.Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
        } else if (arguments != null && arguments.containsKey(MENU_CLASS_KEY)) {
            instance.menuClass = (java.lang.Class) arguments.getSerializable(MENU_CLASS_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(PROGRAM_ID_KEY)) {
            instance.programId = savedInstanceState.getInt(PROGRAM_ID_KEY);
        } else if (arguments != null && arguments.containsKey(PROGRAM_ID_KEY)) {
            instance.programId = arguments.getInt(PROGRAM_ID_KEY);
        }
    }

    public static void save(SingleProgramFragment instance, Bundle outState) {
        outState.putSerializable(MENU_CLASS_KEY, instance.menuClass);
        outState.putInt(PROGRAM_ID_KEY, instance.programId);
    }

    public static SingleProgramFragment newInstance(java.lang.Class menuClass, int programId) {
        SingleProgramFragment fragment = new SingleProgramFragment();
        Bundle args = new Bundle();

        args.putSerializable(MENU_CLASS_KEY, menuClass);
        args.putInt(PROGRAM_ID_KEY, programId);

        fragment.setArguments(args);

        return fragment;
    }
}
