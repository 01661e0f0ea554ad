/*
 * Ties argument handling and view binding to the dialog lifecycle. onCreate fills the annotated
 * fields, onCreateView inflates the subclass layout and binds it, onSaveInstanceState writes the
 * fields back, and onDestroyView releases the bindings.
 */
package kz.dorvotia.am.ktk.common;

import activitystarter.ActivityStarter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.MessageFormat;

/**
 * Base for the bottom sheet dialogs: fills their @Arg fields from the arguments and binds their
 * views.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so the filled fields are ready in onCreateView and
        // later.
        ActivityStarter.fill(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Bound here, so subclasses can use their views in onViewCreated.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the fields here lets the fill call in onCreate restore them when the dialog is
        // recreated.
        ActivityStarter.save(this, outState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields once the view is destroyed. The null reset makes
        // a second call do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    protected String formatString(@StringRes int res, Object... args) {
        // Placeholders are {0}, {1} and so on. For example, "Page {0} of {1}" with args 2 and 5
        // gives "Page 2 of 5".
        return MessageFormat.format(getString(res), args);
    }
}
