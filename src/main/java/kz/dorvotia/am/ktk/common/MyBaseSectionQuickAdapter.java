/*
 * Section quick adapter base that passes the header layout, item layout and data to
 * BaseSectionQuickAdapter and adds a MessageFormat-based formatString helper.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.text.MessageFormat;
import java.util.List;

public abstract class MyBaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {

    /**
     * The data list is raw-typed, so its element type is not checked at compile time.
     */
    public MyBaseSectionQuickAdapter(int sectionHeadResId, int layoutResId, List data) {
        super(sectionHeadResId, layoutResId, data);
    }

    protected String formatString(Context context, @StringRes int stringRes, Object ... args) {
        return MessageFormat.format(context.getString(stringRes), args);
    }

}
