/*
 * Screen that shows the news list for one tag. The menu class, tag and title resource arrive as
 * @Arg fields filled by TagsActivityStarter. createFragment passes tag and titleRes to the news
 * fragment, and the tag's name is written into the header view.
 */
package kz.dorvotia.am.ktk.module.tags;

import activitystarter.Arg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;
import kz.dorvotia.am.ktk.core.server.model.Tag;
import kz.dorvotia.am.ktk.module.news.list.NewsFragmentStarter;

public class TagsActivity extends BaseFragmentHolderActivity {

    @SuppressWarnings("WeakerAccess")
    @Arg
    Class menuClass;

    @SuppressWarnings("WeakerAccess")
    @Arg
    Tag tag;

    @SuppressWarnings("WeakerAccess")
    @Arg
    int titleRes;

    @BindView(R.id.tag)
    protected TextView mTag;

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tags;
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }

    @Override
    public String createTitle() {
        // A single space keeps the title visually empty, because the tag name is shown in mTag
        // instead.
        return " ";
    }

    @Override
    public Fragment createFragment() {
        return NewsFragmentStarter.newInstance(tag, titleRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both mTag and tag must be set by this point; a null tag throws NullPointerException
        // here.
        mTag.setText(tag.getName());
    }
}
