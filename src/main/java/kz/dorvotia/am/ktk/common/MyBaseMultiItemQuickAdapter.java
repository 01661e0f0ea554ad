/*
 * Multi-item quick adapter base that adds formatString, which loads a string resource and fills
 * its numbered placeholders with MessageFormat. A resource "{0} of {1}" with arguments 2 and 5
 * gives "2 of 5".
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.MessageFormat;
import java.util.List;

public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public MyBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected String formatString(Context context, @StringRes int stringRes, Object ... args) {
        return MessageFormat.format(context.getString(stringRes), args);
    }

}
