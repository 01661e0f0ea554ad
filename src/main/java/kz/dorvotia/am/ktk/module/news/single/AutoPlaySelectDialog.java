/*
 * Shows a bottom sheet that lists every AutoPlayState value, marks the one passed in as an
 * argument, and reports a tapped value back to the target fragment. onViewCreated fills the
 * adapter with all enum values and the current state. Each row's click listener puts the chosen
 * state into an Intent under NewsDialog.KEY_AUTO_PLAY, calls the target fragment's
 * onActivityResult with RESULT_OK and closes the sheet. A target fragment must therefore be set
 * before the sheet is shown, as NewsDialog.autoPlayClick does.
 */
package kz.dorvotia.am.ktk.module.news.single;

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

import java.util.Arrays;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewAdapter;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewHolder;
import kz.dorvotia.am.ktk.core.AutoPlayState;

public class AutoPlaySelectDialog extends BaseBottomSheetDialogFragment {

    @Arg
    AutoPlayState autoPlayState;

    protected RecyclerView mRecyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AutoPlayAdapter adapter = new AutoPlayAdapter();
        adapter.clearAndAddItems(Arrays.asList(AutoPlayState.values()));
        // The selection is set before setAdapter, so the first bind already shows the mark on the
        // current state.
        adapter.setSelectedState(autoPlayState);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_auto_play;
    }

    class AutoPlayAdapter extends BaseRecyclerViewAdapter<AutoPlayAdapter.AutoPlayViewHolder, AutoPlayState> {

        /**
         * The row whose icon is shown. It may be null, in which case no row is marked.
         */
        private AutoPlayState mSelectedState;

        AutoPlayAdapter() {
        }

        public AutoPlayAdapter setSelectedState(AutoPlayState state) {
            mSelectedState = state;
            return this;
        }

        @Override
        public AutoPlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AutoPlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quality, parent, false));
        }

        @Override
        public void onBindViewHolder(AutoPlayViewHolder holder, int position) {
            final AutoPlayState item = getItem(position);
            // item comes from the enum values and is never null, so a null mSelectedState simply
            // matches no row.
            if (item.equals(mSelectedState))
                holder.icon.setVisibility(View.VISIBLE);
            else
                holder.icon.setVisibility(View.INVISIBLE);
            holder.text.setText(item.getTitleRes());
            holder.itemView.setOnClickListener(view -> {
                Intent data = new Intent();
                data.putExtra(NewsDialog.KEY_AUTO_PLAY, item);
                // Sends the result straight to the target with the request code the caller set.
                // NewsDialog matches that code against RCodes.AUTO_PLAY_DIALOG.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                dismiss();
            });
        }

        class AutoPlayViewHolder extends BaseRecyclerViewHolder {

            ImageView icon;
            TextView text;

            public AutoPlayViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
