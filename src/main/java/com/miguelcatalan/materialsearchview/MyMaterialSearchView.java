package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.TextWatcherAdapter;

/**
 * The app's search bar, laid over the toolbar while a search is open: a back button that closes
 * it, the query field and a button that clears the query. Closed, it takes no space; its own
 * visibility is left to the activity (showToolbar), so open/closed is kept apart from it.
 */
public class MyMaterialSearchView extends FrameLayout {

    /**
     * Receives the query as the user edits and submits it; set with setOnQueryTextListener.
     */
    public interface OnQueryTextListener {
        /**
         * Called on the keyboard's search action. Returning false lets the view drop the focus
         * from the query field; the search stays open either way.
         */
        boolean onQueryTextSubmit(String query);

        /**
         * The returned value is not used by this view. It is also called for setSearchText and for
         * the clearing done by closeSearch and the clear button.
         */
        boolean onQueryTextChange(String newText);
    }

    /**
     * Each method is called once per real transition, after the bar has been shown or hidden.
     */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final View mSearchLayout;
    private final EditText mSearchSrcTextView;
    private final View mEmptyBtn;

    /**
     * Starts false, so the first showSearch always opens. Both showSearch and closeSearch change
     * it only on a real transition, so their listeners never fire twice in a row.
     */
    private boolean mIsSearchOpen;
    private OnQueryTextListener mOnQueryTextListener;
    private SearchViewListener mSearchViewListener;

    public MyMaterialSearchView(Context context) {
        this(context, null);
    }

    public MyMaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        mSearchLayout = findViewById(R.id.search_top_bar);
        mSearchSrcTextView = findViewById(R.id.search_src_text);
        mEmptyBtn = findViewById(R.id.action_empty_btn);

        findViewById(R.id.action_up_btn).setOnClickListener(v -> closeSearch());
        // Emptying the field runs afterTextChanged, which hides this button and reports "" to the
        // query listener.
        mEmptyBtn.setOnClickListener(v -> mSearchSrcTextView.setText(null));
        mSearchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            // Hardware keyboards send Enter instead of the search action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                onSubmitQuery();
                // Consumed, so the key is not handled again by the field.
                return true;
            }
            return false;
        });
        mSearchSrcTextView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs for changes made in code too, so the button tracks the text whatever set
                // it.
                mEmptyBtn.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    private void onSubmitQuery() {
        String query = mSearchSrcTextView.getText().toString();
        // With no listener, the focus is always dropped.
        if (mOnQueryTextListener == null || !mOnQueryTextListener.onQueryTextSubmit(query)) {
            mSearchSrcTextView.clearFocus();
        }
    }

    public void setHint(CharSequence hint) {
        mSearchSrcTextView.setHint(hint);
    }

    /**
     * Puts the query in the field without submitting it; null empties the field.
     */
    public void setSearchText(String query) {
        mSearchSrcTextView.setText(query);
        if (query != null) {
            // Moves the cursor to the end, so typing continues after the set text.
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
    }

    public EditText getSearchSrcTextView() {
        return mSearchSrcTextView;
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    /**
     * Opens the bar with the keyboard on the query field; does nothing when already open.
     */
    public void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = true;
        mSearchLayout.setVisibility(VISIBLE);
        mSearchSrcTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchSrcTextView, InputMethodManager.SHOW_IMPLICIT);
        }
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    /**
     * Empties the query, hides the keyboard and the bar; does nothing when already closed.
     */
    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = false;
        // The flag is already false here, so a query listener checking isSearchOpen during this ""
        // change sees the search as closed.
        mSearchSrcTextView.setText(null);
        mSearchSrcTextView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Needs the field's window token, so the view must still be attached to a window.
            imm.hideSoftInputFromWindow(mSearchSrcTextView.getWindowToken(), 0);
        }
        // GONE rather than INVISIBLE, so the closed bar takes no space.
        mSearchLayout.setVisibility(GONE);
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }
}
