// Replacement of material-dialogs 0.9 for this project: only the members the app calls, written from its callers.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Dialog built in code from its Builder: a title, a content text, a progress bar, a list of items
 * and an OK-style button, each shown only when set, in that order.
 */
public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.mContext;
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        if (!TextUtils.isEmpty(builder.mTitle)) {
            TextView title = new TextView(context);
            title.setText(builder.mTitle);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, padding / 2);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(builder.mContent)) {
            TextView content = new TextView(context);
            content.setText(builder.mContent);
            content.setTextSize(16);
            content.setPadding(0, 0, 0, padding / 2);
            root.addView(content);
        }
        if (builder.mShowProgress) {
            ProgressBar progressBar;
            if (builder.mProgressIndeterminate) {
                progressBar = new ProgressBar(context);
                progressBar.setIndeterminate(true);
            } else {
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                // This bar is held only in a local variable, so a determinate bar here stays at
                // its starting progress, unlike the library's dialog, whose progress can be set or
                // incremented after it is shown.
                progressBar.setMax(builder.mProgressMax);
            }
            root.addView(progressBar);
        }
        if (builder.mItems != null) {
            final List<CharSequence> items = builder.mItems;
            final ListCallback callback = builder.mListCallback;
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // A chosen item closes the dialog.
                if (callback != null) {
                    callback.onSelection(this, view, position, items.get(position));
                }
                dismiss();
            });
            root.addView(listView);
        }
        if (builder.mPositiveText != null) {
            Button positive = new Button(context);
            positive.setText(builder.mPositiveText);
            positive.setOnClickListener(v -> dismiss());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            root.addView(positive, params);
        }
        setContentView(root);
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private boolean mShowProgress;
        private boolean mProgressIndeterminate;
        private int mProgressMax;
        private List<CharSequence> mItems;
        private ListCallback mListCallback;
        private CharSequence mPositiveText;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(mContext.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(mContext.getText(contentRes));
        }

        /**
         * Shows a spinner when indeterminate, else a horizontal bar out of max.
         */
        public Builder progress(boolean indeterminate, int max) {
            mShowProgress = true;
            mProgressIndeterminate = indeterminate;
            mProgressMax = max;
            return this;
        }

        /**
         * Each item is shown as its toString().
         */
        public Builder items(Collection<?> collection) {
            mItems = new ArrayList<>();
            for (Object item : collection) {
                mItems.add(item.toString());
            }
            return this;
        }

        public Builder items(CharSequence... items) {
            mItems = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            mListCallback = callback;
            return this;
        }

        /**
         * A button that closes the dialog.
         */
        public Builder positiveText(CharSequence positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(mContext.getText(positiveRes));
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
