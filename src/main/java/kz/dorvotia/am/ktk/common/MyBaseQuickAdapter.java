/*
 * Quick adapter base whose three constructors pass layout and data straight to BaseQuickAdapter,
 * adding a MessageFormat-based string helper.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public MyBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected String formatString(Context context, @StringRes int stringRes, Object ... args) {
        // MessageFormat formats numeric arguments for the default locale, so 1234 becomes "1,234"
        // in English. A single quote in the resource starts quoted text.
        return MessageFormat.format(context.getString(stringRes), args);
    }

}
