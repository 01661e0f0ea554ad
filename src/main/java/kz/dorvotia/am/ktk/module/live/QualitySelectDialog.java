/*
 * Bottom sheet that lists the stream qualities in liveUrlWrapper and marks the one that equals
 * currentQuality. Tapping a row packs that LiveUrl into an Intent, calls onActivityResult on the
 * target fragment with RESULT_OK and dismisses the sheet. extractLiveUrl reads the choice back out
 * of that Intent. Both @Arg fields must be set before onViewCreated runs.
 */
package kz.dorvotia.am.ktk.module.live;

import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewAdapter;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewHolder;
import kz.dorvotia.am.ktk.core.server.model.LiveUrl;

public class QualitySelectDialog extends BaseBottomSheetDialogFragment {

    /**
     * The same key is used to write the extra in the click handler and to read it in
     * extractLiveUrl.
     */
    private static final String KEY_LIVE_URL = "KEY_LIVE_URL";

    @Arg
    LiveUrl.Wrapper liveUrlWrapper;

    @Arg
    LiveUrl currentQuality;

    protected RecyclerView mRecyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_quality_select;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        QualityAdapter adapter = new QualityAdapter();
        // Dereferences liveUrlWrapper, so a dialog created without that argument fails here.
        adapter.clearAndAddItems(liveUrlWrapper.getUrls());
        adapter.setSelectedLiveUrl(currentQuality);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Inner, non-static class, so the row click handler can reach the dialog's getTargetFragment,
     * getTargetRequestCode and dismiss.
     */
    class QualityAdapter extends BaseRecyclerViewAdapter<QualityAdapter.QualityViewHolder, LiveUrl> {

        private LiveUrl mSelectedLiveUrl;

        public void setSelectedLiveUrl(LiveUrl selectedLiveUrl) {
            this.mSelectedLiveUrl = selectedLiveUrl;
        }

        @Override
        public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quality, parent, false));
        }

        @Override
        public void onBindViewHolder(QualityViewHolder holder, int position) {
            LiveUrl live = getItem(position);
            // Rows match by URL string rather than by object identity, so a separately
            // deserialized currentQuality still marks its row; with no selection, no icon is
            // shown.
            if (mSelectedLiveUrl != null && live.getUrl().equals(mSelectedLiveUrl.getUrl()))
                holder.icon.setVisibility(View.VISIBLE);
            else
                holder.icon.setVisibility(View.INVISIBLE);
            holder.text.setText(live.getQuality().getTitleRes());
            holder.itemView.setOnClickListener(view -> {
                Intent data = new Intent();
                data.putExtra(KEY_LIVE_URL, live);
                // onActivityResult is called directly on the target fragment, so the caller must
                // have set a target; with none, this line throws NullPointerException.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                dismiss();
            });
        }

        /**
         * icon and text start null and are filled by the row's view binding.
         */
        class QualityViewHolder extends BaseRecyclerViewHolder {
            ImageView icon;
            TextView text;

            public QualityViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

    /**
     * Returns null when the Intent has no such extra. A value of another type makes the cast throw
     * ClassCastException.
     */
    public static LiveUrl extractLiveUrl(Intent data) {
        return (LiveUrl) data.getSerializableExtra(KEY_LIVE_URL);
    }

}
