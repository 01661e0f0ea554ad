package kz.dorvotia.am.ktk.module.projects.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

/**
 * Builds intents for ProjectListActivity and restores its Arg fields from saved state or extras.
 */
public final class ProjectListActivityStarter {
    /* Extras keys for starter */
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.projects.list.menuClassStarterKey";
    /**
     * Keys are fully qualified by package so they cannot clash with other extras in the same
     * intent.
     */
    private static final String CATEGORY_PROJECTS_WRAPPER_KEY = "kz.dorvotia.am.ktk.module.projects.list.categoryProjectsWrapperStarterKey";
    private static final String SELECTED_CATEGORY_KEY = "kz.dorvotia.am.ktk.module.projects.list.selectedCategoryStarterKey";


    /**
     * Fill {@link ProjectListActivity} Arg fields with extras data.
     *
     * @param target {@link ProjectListActivity} instance for field filling
     * @param bundle extras
     */
    public static void fill(ProjectListActivity target, Bundle bundle) {
        // A saved-state bundle takes priority over the launching intent, so values written by
        // save() win after recreation.
        final Intent intent = target.getIntent();
        // A field whose key is absent from both sources keeps its current value, normally null.
        if (bundle != null && bundle.containsKey(MENU_CLASS_KEY)) {
            target.menuClass = (Class) bundle.getSerializable(MENU_CLASS_KEY);
        } else if (intent.hasExtra(MENU_CLASS_KEY)) {
            target.menuClass = (Class) intent.getSerializableExtra(MENU_CLASS_KEY);
        }
        if (bundle != null && bundle.containsKey(CATEGORY_PROJECTS_WRAPPER_KEY)) {
            target.categoryProjectsWrapper = (CategoryProjectsWrapper) bundle.getSerializable(CATEGORY_PROJECTS_WRAPPER_KEY);
        } else if (intent.hasExtra(CATEGORY_PROJECTS_WRAPPER_KEY)) {
            target.categoryProjectsWrapper = (CategoryProjectsWrapper) intent.getSerializableExtra(CATEGORY_PROJECTS_WRAPPER_KEY);
        }
        if (bundle != null && bundle.containsKey(SELECTED_CATEGORY_KEY)) {
            target.selectedCategory = (Category) bundle.getSerializable(SELECTED_CATEGORY_KEY);
        } else if (intent.hasExtra(SELECTED_CATEGORY_KEY)) {
            target.selectedCategory = (Category) intent.getSerializableExtra(SELECTED_CATEGORY_KEY);
        }
    }

    /**
     * Save field values from {@link ProjectListActivity} to {@link Bundle}.
     *
     * @param target {@link ProjectListActivity} instance with values for saving
     * @param bundle extras
     */
    public static void save(ProjectListActivity target, Bundle bundle) {
        // Null values are written too, so a restored bundle contains every key and fill() never
        // falls back to the intent.
        bundle.putSerializable(MENU_CLASS_KEY, target.menuClass);
        bundle.putSerializable(CATEGORY_PROJECTS_WRAPPER_KEY, target.categoryProjectsWrapper);
        bundle.putSerializable(SELECTED_CATEGORY_KEY, target.selectedCategory);
    }

    /**
     * Get the {@link Intent} for {@link ProjectListActivity}.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     * @param selectedCategory optional field
     */
    public static Intent getIntent(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper, Category selectedCategory) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        // Serializable extras are copied into the intent, so a large wrapper makes the intent
        // larger.
        intent.putExtra(CATEGORY_PROJECTS_WRAPPER_KEY, categoryProjectsWrapper);
        intent.putExtra(SELECTED_CATEGORY_KEY, selectedCategory);
        return intent;
    }

    /**
     * Start {@link ProjectListActivity} with given Args.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     * @param selectedCategory optional field
     */
    public static void start(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper, Category selectedCategory) {
        context.startActivity(getIntent(context, menuClass, categoryProjectsWrapper, selectedCategory));
    }

    /**
     * Start {@link ProjectListActivity} with given Args and given flags.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     * @param selectedCategory optional field
     * @param flags flags to add to Intent
     */
    public static void startWithFlags(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper, Category selectedCategory, int flags) {
        final Intent targetIntent = getIntent(context, menuClass, categoryProjectsWrapper, selectedCategory);
        targetIntent.addFlags(flags);
        context.startActivity(targetIntent);
    }


    /**
     * Get the {@link Intent} for {@link ProjectListActivity}.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     */
    public static Intent getIntent(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        intent.putExtra(CATEGORY_PROJECTS_WRAPPER_KEY, categoryProjectsWrapper);
        return intent;
    }

    /**
     * Start {@link ProjectListActivity} with given Args.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     */
    public static void start(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper) {
        context.startActivity(getIntent(context, menuClass, categoryProjectsWrapper));
    }

    /**
     * Start {@link ProjectListActivity} with given Args and given flags.
     *
     * @param context context
     * @param menuClass required field
     * @param categoryProjectsWrapper optional field
     * @param flags flags to add to Intent
     */
    public static void startWithFlags(Context context, Class menuClass, CategoryProjectsWrapper categoryProjectsWrapper, int flags) {
        final Intent targetIntent = getIntent(context, menuClass, categoryProjectsWrapper);
        targetIntent.addFlags(flags);
        context.startActivity(targetIntent);
    }


    /**
     * Get the {@link Intent} for {@link ProjectListActivity}.
     *
     * @param context context
     * @param menuClass required field
     * @param selectedCategory optional field
     */
    public static Intent getIntent(Context context, Class menuClass, Category selectedCategory) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        intent.putExtra(SELECTED_CATEGORY_KEY, selectedCategory);
        return intent;
    }

    /**
     * Start {@link ProjectListActivity} with given Args.
     *
     * @param context context
     * @param menuClass required field
     * @param selectedCategory optional field
     */
    public static void start(Context context, Class menuClass, Category selectedCategory) {
        context.startActivity(getIntent(context, menuClass, selectedCategory));
    }

    /**
     * Start {@link ProjectListActivity} with given Args and given flags.
     *
     * @param context context
     * @param menuClass required field
     * @param selectedCategory optional field
     * @param flags flags to add to Intent
     */
    public static void startWithFlags(Context context, Class menuClass, Category selectedCategory, int flags) {
        final Intent targetIntent = getIntent(context, menuClass, selectedCategory);
        targetIntent.addFlags(flags);
        context.startActivity(targetIntent);
    }


    /**
     * Get the {@link Intent} for {@link ProjectListActivity}.
     *
     * @param context context
     * @param menuClass required field
     */
    public static Intent getIntent(Context context, Class menuClass) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        return intent;
    }

    /**
     * Start {@link ProjectListActivity} with given Args.
     *
     * @param context context
     * @param menuClass required field
     */
    public static void start(Context context, Class menuClass) {
        context.startActivity(getIntent(context, menuClass));
    }

    /**
     * Start {@link ProjectListActivity} with given Args and given flags.
     *
     * @param context context
     * @param menuClass required field
     * @param flags flags to add to Intent
     */
    public static void startWithFlags(Context context, Class menuClass, int flags) {
        final Intent targetIntent = getIntent(context, menuClass);
        targetIntent.addFlags(flags);
        context.startActivity(targetIntent);
    }

}
