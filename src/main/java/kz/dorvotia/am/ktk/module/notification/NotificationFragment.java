/*
 * Shows notification topics grouped under category headers as a checkbox list and passes each
 * toggle to the presenter. onViewCreated picks the layout manager through onConfigurationChanged
 * and then loads. The adapter binds each row's checked state from NotificationInteractor or the
 * presenter, and every checkbox change calls back into the presenter, which asks the view to
 * refresh. onStop asks the presenter to resend subscription changes, so toggles made on this
 * screen are flushed when it leaves the foreground.
 */
package kz.dorvotia.am.ktk.module.notification;

import activitystarter.MakeActivityStarter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.server.model.Notification;

@MakeActivityStarter
public class NotificationFragment
        extends BaseRecyclerViewFragment<NotificationMultiItemEntity, NotificationContract.Presenter>
        implements NotificationContract.View {

    @Inject
    NotificationInteractor mNotificationInteractor;

    @Override
    protected BaseQuickAdapter<NotificationMultiItemEntity, BaseViewHolder> createAdapter() {
        return new NotificationAdapter();
    }

    @Override
    protected void attachViewForPresenter(NotificationContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the layout setup once with the current configuration, since no change has fired
        // yet, so the list has its layout manager before load fills it.
        onConfigurationChanged(getResources().getConfiguration());
        load(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.resendSubscribes();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Returns when the view has not been created yet, as there is no list to reconfigure.
        if (mRecyclerView == null) return;

        // The cast also holds for the grid, since GridLayoutManager extends LinearLayoutManager;
        // the position is read before the manager is replaced so the list can scroll back to it
        // below.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

        // Removes every item decoration, always taking index 0, so none carries over to the new
        // layout; the null check ends the loop rather than letting it spin.
        while (true) {
            if (mRecyclerView.getItemDecorationCount() <= 0) break;
            RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(0);
            if (itemDecoration == null) break;
            mRecyclerView.removeItemDecoration(itemDecoration);
        }

        // Tablets get a two-column grid and phones a single column, in either orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mIsTablet) prepareRecyclerViewForSpan(2);
            else prepareRecyclerViewForLinear();
        } else {
            if (mIsTablet) prepareRecyclerViewForSpan(2);
            else prepareRecyclerViewForLinear();
        }
        mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    /**
     * Headers, the empty view and most notifications span every column; only notifications in
     * category 2 or 3 take spanCount / 2, so with spanCount 2 they take one column and sit two to
     * a row.
     */
    private void prepareRecyclerViewForSpan(final int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getItemViewType(position);
                if (viewType == BaseQuickAdapter.EMPTY_VIEW) return spanCount;
                if (viewType == NotificationMultiItemEntity.TYPE_HEADER) return spanCount;
                if (viewType == Notification.TYPE_NOTIFICATION) {
                    Notification item = (Notification) mAdapter.getItem(position);
                    if (item.getCategoryId() == 2 || item.getCategoryId() == 3) {
                        return spanCount / 2;
                    }
                }
                return spanCount;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Refreshes the whole adapter, not one row, so header checkboxes are rebound as well and pick
     * up their new state from isCategoryChecked.
     */
    @Override
    public void notifyItemChanged(Notification notification) {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

    class NotificationAdapter extends MyBaseMultiItemQuickAdapter<NotificationMultiItemEntity, BaseViewHolder> {

        /**
         * Passes null rather than a list, then maps each view type to its row layout.
         */
        public NotificationAdapter() {
            super(null);
            addItemType(Notification.TYPE_NOTIFICATION, R.layout.list_item_notification);
            addItemType(HeaderModel.TYPE_HEADER, R.layout.list_item_notification_header);
        }

        /**
         * Detaching the listener keeps the next bind's setChecked call from firing the previous
         * item's listener and sending a subscription change the user never made.
         */
        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
            View view = holder.itemView.findViewById(R.id.check);
            if (view != null) ((CompoundButton) view).setOnCheckedChangeListener(null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotificationMultiItemEntity item) {
            // Notification rows read their state from the interactor by topic; header rows ask the
            // presenter whether every topic in the category is subscribed. In both cases
            // setChecked runs before this bind's listener is attached, so the new listener does
            // not fire for the initial state.
            switch (helper.getItemViewType()) {
                case Notification.TYPE_NOTIFICATION:
                    Notification notification = (Notification) item;
                    helper.setText(R.id.check, notification.getName());
                    CheckBox checkBox = helper.getView(R.id.check);
                    checkBox.setChecked(mNotificationInteractor.isSubscribed(notification.getTopic()));
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.subscribeTo(notification, isChecked));
                    break;
                case HeaderModel.TYPE_HEADER:
                    HeaderModel headerModel = (HeaderModel) item;
                    boolean categoryChecked = mPresenter.isCategoryChecked(headerModel.getCategoryId());
                    CompoundButton compoundButton = helper.getView(R.id.check);
                    compoundButton.setChecked(categoryChecked);
                    compoundButton.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.subscribeCategory(headerModel.getCategoryId(), isChecked));
                    helper.setText(R.id.title, headerModel.getTitle());
                    break;
            }
        }
    }
}
