package kz.dorvotia.am.ktk.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;

/**
 * Drawer activity that shows one screen: the fragment from createFragment under the title from
 * createTitle.
 */
public abstract class BaseFragmentHolderActivity extends BaseMenuActivity {

    /**
     * Called only on first creation, never after recreation.
     */
    public abstract Fragment createFragment();

    /**
     * Called on every onCreate.
     */
    public abstract String createTitle();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself. The title is not
        // saved with the state, so it is set every time.
        if (savedInstanceState == null) {
            // commit is asynchronous, so the fragment is not yet attached when onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_main, createFragment())
                    .commit();
        }
        setTitle(createTitle());
    }
}
