/*
 * Shows one day of the TV schedule as a list whose rows are styled by whether they lie before, at
 * or after the on-air program. createItems builds rows into mItems, the list the adapter reads,
 * and then notifies the adapter. onOnAirChanged later rewrites row types in place when an event
 * names a new on-air program. TvProgramAdapter binds each row and asks the parent
 * TvProgramFragment for hints and reminder dialogs.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import activitystarter.Arg;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.event.TvProgramUpdateEvent;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;
import kz.dorvotia.am.ktk.module.main.MainActivityStarter;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvDayFragment extends BaseFragment {

    /**
     * The day's programs, the live flag and the date are filled from arguments or saved state by
     * TvDayFragmentStarter.
     */
    @Arg
    ArrayList<TvProgram> items;

    /**
     * When true, rows open program screens in live mode, the current row gets 4dp margins, and a
     * week-view row is appended.
     */
    @Arg
    boolean forLive;

    @Arg
    Date date;

    protected RecyclerView mRecyclerView;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    EventBus mEventBus;

    /**
     * Formats start times in 24-hour form, for example 19:05.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm");
    private TvProgramAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so changes made here must be followed by
     * notifyDataSetChanged.
     */
    private List<ScheduleItem> mItems = new ArrayList<>();
    /**
     * Index of the on-air row found by createItems; properPositionToScroll reads it.
     */
    private int mCurrentTimeProgramIndex;
    /**
     * Captured when the fragment is created. Its weekday stands for today only when the day has no
     * on-air program.
     */
    private Calendar mCurrentDate = Calendar.getInstance();

    /**
     * Runs on the main thread, so mItems and the adapter are touched there. Each program's on-air
     * flag is cleared, and the old on-air row becomes a before row. The row matching both the
     * event's id and start time then becomes current, with or without a thumbnail depending on its
     * image. Other rows keep their types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnAirChanged(TvProgramUpdateEvent event) {
        logger.debug("onOnAirChanged TvProgramUpdateEvent");
        for (ScheduleItem item : mItems) {
            // Skips the week-view row, whose model is null.
            if (item.model == null) continue;
            if (item.model.isOnAir()) {
                item.type = ScheduleItem.TYPE_ITEM_BEFORE;
                logger.debug("onOnAirChanged disable for {}", item.model.getName());
            }
            item.model.setOnAir(false);
            if (item.model.getId() == event.getNewOnAirTvProgram().getId() && item.model.getTimeStart().equals(event.getNewOnAirTvProgram().getTimeStart())) {
                item.model.setOnAir(true);
                logger.debug("onOnAirChanged enable for {}", item.model.getName());
                if (TextUtils.isEmpty(item.model.getImage())) {
                    item.type = ScheduleItem.TYPE_CURRENT_NO_THUMBNAIL;
                } else {
                    item.type = ScheduleItem.TYPE_CURRENT;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tv_day;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new TvProgramAdapter(mItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        createItems(items);

        mEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        mEventBus.unregister(this);
        super.onDestroyView();
    }

    protected void showTvProgramForWeek() {
        MainActivityStarter.start(getContext(), TvProgramFragment.class, true);
    }

    /**
     * Keeps up to five rows above the on-air row. An index of 8 gives 3, while an index of 4 gives
     * -1, which is clamped to 0.
     */
    private int properPositionToScroll() {
        int result = mCurrentTimeProgramIndex - 5;
        if (result > 0) {
            logger.debug("properPositionToScroll res {}", result);
            return result;
        }
        return 0;
    }

    /**
     * Only the weekday of date is compared with today's weekday, not the full date. An earlier day
     * makes every row a before row, and a later day makes every row an after row. Today's list is
     * split around the on-air program.
     */
    private void createItems(List<TvProgram> items) {
        mItems.clear();

        Calendar itemDateCal = Calendar.getInstance();
        itemDateCal.setTime(date);

        // Reads the items field, which onViewCreated also passes in. If any program is on air,
        // today is taken to be this fragment's own weekday, so the day holding the live program is
        // treated as the current day.
        boolean hasOnAir = Stream.of(TvDayFragment.this.items).filter(TvProgram::isOnAir).findFirst().isPresent();
        int currentWeekDay = mCurrentDate.get(Calendar.DAY_OF_WEEK);
        if (hasOnAir) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            currentWeekDay = c.get(Calendar.DAY_OF_WEEK);
        }

        int itemWeekDay = itemDateCal.get(Calendar.DAY_OF_WEEK);
        // Sunday is moved to 8 so the week runs Monday to Sunday when days are compared; both days
        // are moved.
        if (itemWeekDay == Calendar.SUNDAY) {
            itemWeekDay = 8;
        }
        if (currentWeekDay == Calendar.SUNDAY) {
            currentWeekDay = 8;
        }

        // Example: a Sunday list viewed on Monday compares 8 with 2, so its rows become after
        // rows. Without the shift, Sunday's value of 1 would rank it before Monday.
        if (itemWeekDay < currentWeekDay) {//if before current day
            //set all items as before
            for (TvProgram tvProgram : items) {
                // Strips HTML markup from the name and writes it back into the TvProgram, so later
                // binding and saving see the decoded name.
                tvProgram.setName(Html.fromHtml(tvProgram.getName()).toString());
                mItems.add(new ScheduleItem(tvProgram, ScheduleItem.TYPE_ITEM_BEFORE));
            }
        } else if (itemWeekDay > currentWeekDay) {//if after current day
            //set all items as after
            for (TvProgram tvProgram : items) {
                tvProgram.setName(Html.fromHtml(tvProgram.getName()).toString());
                mItems.add(new ScheduleItem(tvProgram, ScheduleItem.TYPE_ITEM_AFTER));
            }
        } else {//current day
            // The type is picked before the on-air check, so rows up to and including the on-air
            // one become before rows and later rows become after rows. Example: A, B on air, C
            // gives before, before, after, and then B is turned current. If several programs are
            // on air, the last one's index is kept.
            boolean passCurrent = false;
            int currentTimeProgramIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                TvProgram tvProgram = items.get(i);
                int type = ScheduleItem.TYPE_ITEM_BEFORE;
                if (passCurrent) {
                    type = ScheduleItem.TYPE_ITEM_AFTER;
                }
                if (tvProgram.isOnAir()) {
                    passCurrent = true;
                    currentTimeProgramIndex = i;
                }

                tvProgram.setName(Html.fromHtml(tvProgram.getName()).toString());
                mItems.add(new ScheduleItem(tvProgram, type));
            }

            // With no on-air program the index stays 0, so the first row is marked current. An
            // empty list has no row to mark.
            mCurrentTimeProgramIndex = currentTimeProgramIndex;
            if (!mItems.isEmpty()) {
                // A current row without an image keeps the plain layout; TYPE_CURRENT uses
                // list_item_schedule_current.
                ScheduleItem scheduleItem = mItems.get(currentTimeProgramIndex);
                if (TextUtils.isEmpty(scheduleItem.model.getImage())) {
                    scheduleItem.type = ScheduleItem.TYPE_CURRENT_NO_THUMBNAIL;
                } else {
                    scheduleItem.type = ScheduleItem.TYPE_CURRENT;
                }
            }

            // Only the current day scrolls; other days keep the default position.
            scrollToPosition(properPositionToScroll());
        }

        if (forLive) {
            // Appended last, with a null model that onOnAirChanged skips and convert handles
            // before touching the model.
            mItems.add(new ScheduleItem(null, ScheduleItem.TYPE_ITEM_WEEK_VIEW));
        }
        logger.debug("createItems size {}", mItems.size());
        mAdapter.notifyDataSetChanged();
    }

    private void scrollToPosition(int position){
        Fragment parentFragment = getParentFragment();
        logger.debug("scrollToPosition {}, parent fragment {}, child size {}", position, parentFragment, mRecyclerView.getChildCount());
        mRecyclerView.scrollToPosition(position);

    }

    /**
     * Maps row types to layouts, with three types sharing list_item_schedule, and binds each row's
     * time, title and handlers from its TvProgram.
     */
    class TvProgramAdapter extends MyBaseMultiItemQuickAdapter<ScheduleItem, BaseViewHolder> {

        private int mGreyTextColor = getResources().getColor(R.color.text_grey);

        public TvProgramAdapter(List<ScheduleItem> data) {
            super(data);
            addItemType(ScheduleItem.TYPE_ITEM_BEFORE, R.layout.list_item_schedule);
            addItemType(ScheduleItem.TYPE_ITEM_AFTER, R.layout.list_item_schedule);
            addItemType(ScheduleItem.TYPE_CURRENT_NO_THUMBNAIL, R.layout.list_item_schedule);
            addItemType(ScheduleItem.TYPE_CURRENT, R.layout.list_item_schedule_current);
            addItemType(ScheduleItem.TYPE_ITEM_WEEK_VIEW, R.layout.list_item_tv_program_for_week);
        }

        /**
         * True when the row just above this one is on air. For the first row, get(-1) throws; the
         * exception is swallowed and false is returned, as it is for a row not in the list.
         */
        private boolean isPrevOnAir(ScheduleItem scheduleItem) {
            try{
                int indexOf = mItems.indexOf(scheduleItem);
                if (mItems.get(indexOf - 1).model.isOnAir()) {
                    return true;
                }
            }catch (Exception ignored){
            }

            return false;
        }

        @Override
        protected void convert(BaseViewHolder holder, ScheduleItem item) {
            // The week-view row has no program, so it only gets a click that calls
            // showTvProgramForWeek.
            if (item.type == ScheduleItem.TYPE_ITEM_WEEK_VIEW) {
                holder.itemView.setOnClickListener(view -> showTvProgramForWeek());
                return;
            }

            int type = holder.getItemViewType();

            // Padding and margins are set on every bind because row views are recycled. Only the
            // current row in live mode gets 4dp top and bottom margins; every other row gets 0.
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = (forLive && type == ScheduleItem.TYPE_CURRENT) ? AndroidUtil.dpToPxInt(4) : 0;
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = (forLive && type == ScheduleItem.TYPE_CURRENT) ? AndroidUtil.dpToPxInt(4) : 0;

            String formattedTime = mDateFormat.format(item.model.getTimeStart());
            logger.debug("bind {}, formatted time {}, time {}", item.model.getName(), formattedTime, item.model.getTimeStart());

            switch (type) {
                // The current row puts time and name in one title and shows the description. The
                // image is loaded only when one is present. No arrow is passed, so setListener
                // leaves arrow visibility alone.
                case ScheduleItem.TYPE_CURRENT:
                    holder.setText(R.id.title, formattedTime + " " + item.model.getName())
                            .setText(R.id.description, item.model.getDescription());

                    boolean hasAnnounce = !TextUtils.isEmpty(item.model.getImage());
                    holder.setGone(R.id.image, hasAnnounce);
                    if (hasAnnounce) {
                        mImageLoader.downloadInto(item.model.getImage(), (ImageView) holder.getView(R.id.image));
                    }

                    ((TextView) holder.getView(R.id.description)).setTextSize(mIsTablet ? 14 : 10);
                    setListener(item, holder.itemView, null, type);
                    break;
                case ScheduleItem.TYPE_CURRENT_NO_THUMBNAIL:
                    holder.setText(R.id.time, formattedTime)
                            .setText(R.id.title, item.model.getName());
                    holder.itemView.setBackgroundResource(R.color.schedule_current);

                    setListener(item, holder.itemView, holder.getView(R.id.arrow), type);
                    break;
                case ScheduleItem.TYPE_ITEM_BEFORE:
                    holder.setText(R.id.time, formattedTime)
                            .setText(R.id.title, item.model.getName())
                            .setTextColor(R.id.time, mGreyTextColor)
                            .setTextColor(R.id.title, mGreyTextColor);

                    setListener(item, holder.itemView, holder.getView(R.id.arrow), type);
                    break;
                case ScheduleItem.TYPE_ITEM_AFTER:
                    holder.setText(R.id.time, formattedTime)
                            .setText(R.id.title, item.model.getName());
                    setListener(item, holder.itemView, holder.getView(R.id.arrow), type);
                    break;
            }

            // For the row right after the on-air one, waits until the view is drawn and then hands
            // its window y position to the parent for a possible hint. The cast needs the parent
            // to be a TvProgramFragment.
            if (isPrevOnAir(item)) {
                View itemView = holder.itemView;
                AndroidUtil.runOnDrawn(itemView, () -> {
                    int[] pos = new int[2];
                    itemView.getLocationInWindow(pos);
                    int x = pos[0];
                    int y = pos[1];
                    ((TvProgramFragment) getParentFragment()).showHintIfNeedForY(y, item.model);
                    logger.debug("posForHint pos {}.  x {}, y {}, item {}, date {}", mItems.indexOf(item), x, y, item.model.getName(), item.model.getTimeStart());
                });
            }
        }

        /**
         * An id of 0 sets no click listener and hides the arrow. An id of 2 opens NewsFragment on
         * the main screen. Any other id opens the program screen with forLive passed through.
         */
        private void setListener(ScheduleItem item, View itemView, View arrow, int type) {
            int tvProgramId = item.model.getId();
            if (tvProgramId != 0) {
                itemView.setOnClickListener(tvProgramId == 2 ? (v) ->
                        MainActivityStarter.start(TvDayFragment.this.getContext(), NewsFragment.class, true) :
                        (v) -> {
                            if (forLive) {
                                SingleProgramActivityStarter.start(TvDayFragment.this.getContext(), TvProgramFragment.class, tvProgramId, true);
                            } else {
                                SingleProgramActivityStarter.start(TvDayFragment.this.getContext(), TvProgramFragment.class, tvProgramId, false);
                            }
                        });

                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
            } else {
                if (arrow != null) {
                    arrow.setVisibility(View.GONE);
                }
            }
            // Only after rows take a long press, which asks the parent TvProgramFragment for a
            // reminder dialog; returning true consumes the press.
            if (type == ScheduleItem.TYPE_ITEM_AFTER) {
                itemView.setOnLongClickListener(v -> {
                    logger.debug("parent fragment {}", getParentFragment());
                    ((TvProgramFragment) getParentFragment()).showReminderDialog(item.model);
                    return true;
                });
            }
        }
    }
}
