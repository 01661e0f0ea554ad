/*
 * Shows a multi-day TV schedule. On start it asks the presenter to load, and the presenter calls
 * back onLoadStarted, onLoaded or onLoadError. A successful load builds one pager page per
 * schedule day and a row of day labels, which setDay keeps in step with the pager. It also finds
 * the program on air and posts a TvProgramUpdateEvent on the event bus when the next program is
 * due to start. Long-pressing a program opens NotifyDialog, whose result comes back through
 * onActivityResult and schedules a reminder job. With forLive set, swiping is disabled, the day
 * row stays hidden, and the banner, tag call and hint are skipped.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.BaseTabFragmentFactory;
import kz.dorvotia.am.ktk.common.BaseTabFragmentFactoryPagerAdapter;
import kz.dorvotia.am.ktk.common.ui.ScrollingViewPager;
import kz.dorvotia.am.ktk.common.ui.SpanningLinearLayoutManager;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.event.TvProgramUpdateEvent;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;
import kz.dorvotia.am.ktk.module.main.FragmentHolder;
import kz.dorvotia.am.ktk.module.tvprogram.notify.TvProgramNotifyJob;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class TvProgramFragment extends BasePresenterFragment<TvProgramContract.Presenter> implements TvProgramContract.View {

    /**
     * Read by TvProgramFragmentStarter.fill from saved state first, then from the arguments; it
     * switches the fragment between its normal and live modes.
     */
    @Arg
    boolean forLive;

    @Inject
    EventBus mEventBus;

    @BindView(R.id.view_pager)
    protected ScrollingViewPager mViewPager;

    @BindView(R.id.day_recycler_view)
    protected RecyclerView mDaysOfWeekRecycler;

    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    @BindView(R.id.error)
    protected View mError;

    @BindView(R.id.hint_container)
    protected View mHintContainer;

    @BindView(R.id.touch_icon)
    protected View mTouchIcon;

    @BindView(R.id.touchable_area)
    protected View mTouchableArea;

    @Inject
    HintInteractor mHintInteractor;

    @BindView(R.id.ad_tv_program)
    protected AdView mNativeBannerView;

    private DaysOfWeekAdapter mDaysOfWeekAdapter;
    /**
     * Labels built from mDays. setDay and the adapter use the same index for this list and for the
     * pager page, so label i stands for page i.
     */
    private List<DayOfWeek> mDaysOfWeek = new ArrayList<>();
    /**
     * Index of the highlighted label and the current page; only onLoaded and setDay change it.
     */
    private int mSelectedDayPosition;
    /**
     * Formats times as 24-hour hours and minutes for the reminder toast and the notification text.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm");
    private BaseTabFragmentFactoryPagerAdapter mPagerAdapter;
    /**
     * Days from the last non-empty response; the pager factory's fill reads it when the pages are
     * built.
     */
    private List<ScheduleWrapperModel.ScheduleDayModel> mDays;
    /**
     * Set only after a non-empty load, so later onStart calls do not reload; an empty or failed
     * load leaves it false, so the next onStart tries again.
     */
    private boolean mLoaded;

    /**
     * Clears mLoaded before requesting, because requestForTvProgram would otherwise return at
     * once; it is removed from the main-thread handler before each reload is scheduled and in
     * onDestroyView.
     */
    private Runnable mReloadRunnable = new Runnable() {
        @Override
        public void run() {
            logger.debug("mReloadRunnable run");
            mLoaded = false;
            requestForTvProgram();
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tv_program;
    }

    @Override
    protected void attachViewForPresenter(TvProgramContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In live mode swiping is locked, so the pager stays on the page onLoaded chose.
        mViewPager.setScrollingDisabled(forLive);
        // A swipe selects the matching label. When setDay then calls setCurrentItem, the position
        // already equals mSelectedDayPosition, so setDay's early return ends the loop.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setDay(position);
            }
        });
        mDaysOfWeekRecycler.setLayoutManager(new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDaysOfWeekAdapter = new DaysOfWeekAdapter();
        mDaysOfWeekRecycler.setAdapter(mDaysOfWeekAdapter);

        // Runs the same layout manager and adapter rebuild that a configuration change performs.
        onConfigurationChanged(getResources().getConfiguration());

        if (!forLive) {
            sendZeroByTag("program");
        }

        if (!forLive) {
            // The banner stays hidden until onAdLoaded shows it, so a failed ad takes no space.
            mNativeBannerView.setVisibility(View.GONE);
            mNativeBannerView.setBlockId("YOUR_AD_BLOCK_ID");
            mNativeBannerView.setAdSize(AdSize.BANNER_320x50);
            mNativeBannerView.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // As on the live screen: the answer may come after the view has gone.
                    if (mNativeBannerView != null) {
                        mNativeBannerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    logger.error("onAdFailedToLoad {}", adRequestError.getDescription());
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            mNativeBannerView.loadAd(AppUtil.generateAdRequest());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but requestForTvProgram ignores the call once a schedule is loaded.
        requestForTvProgram();
    }

    private void requestForTvProgram() {
        if (mLoaded) {
            return;
        }
        mPresenter.loadItems();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new layout manager and adapter are created on each configuration change; the new
        // adapter reads the existing mDaysOfWeek, so the labels and the selection survive.
        mDaysOfWeekRecycler.setLayoutManager(new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDaysOfWeekAdapter = new DaysOfWeekAdapter();
        mDaysOfWeekRecycler.setAdapter(mDaysOfWeekAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("requestCode {}, resultCode {}", requestCode, resultCode);
        // Only an OK result for the request code that showReminderDialog set on the dialog creates
        // a reminder; every other result goes to the superclass.
        if (requestCode == RCodes.NOTIFY_DIALOG && resultCode == Activity.RESULT_OK) {
            setReminder(NotifyDialog.extractProgram(data), NotifyDialog.extractStringRes(data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts from the program's start time and moves it back by the chosen period; an unrecognised
     * string resource leaves the offset at 0. Programs flagged isNextDay get one more day. For
     * example, a 20:00 start with the 15-minute choice gives 19:45.
     */
    private void setReminder(TvProgram program, @StringRes int period) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(program.getTimeStart());
        int minutes = 0;
        switch (period) {

            case R.string.reminder_5min:
                minutes = -5;
                break;

            case R.string.reminder_15min:
                minutes = -15;
                break;

            case R.string.reminder_30min:
                minutes = -30;
                break;

        }
        cal.add(Calendar.MINUTE, minutes);
        if (program.isNextDay()) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }

        String message;
        // If the reminder time has already passed, no job is scheduled and only the refusal toast
        // is shown.
        if (cal.getTimeInMillis() < System.currentTimeMillis()) {
            message = getString(R.string.reminder_no_way);
        } else {

            message = getString(R.string.reminder_when) + " " + mDateFormat.format(cal.getTime());


            String title = "KTK";
            String body = getString(R.string.reminder_program) + " " + program.getName() + " "
                    + getString(R.string.reminder_program_begins) + " " + mDateFormat.format(program.getTimeStart());
            // The job gets the program name and its real start time, not the earlier reminder
            // time.
            TvProgramNotifyJob.schedule(title, body, cal.getTime());
        }

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoaded(ScheduleWrapperModel scheduleWrapperModel) {
        mDays = scheduleWrapperModel.getDays();
        // With no days the error view shows and mLoaded stays false, so the next onStart retries.
        if (mDays == null || mDays.size() == 0) {
            hideProgressBar();
            mError.setVisibility(View.VISIBLE);
            return;
        }

        mLoaded = true;

        // Rebuilds the labels and selects the first one flagged isCurrent, or index 0 when none
        // is.
        mDaysOfWeek = DaysOfWeekFactory.create(mDays);
        mSelectedDayPosition = findCurrentDayPosition();
        mDaysOfWeekAdapter.notifyDataSetChanged();

        // Builds one page per day, each holding a copy of that day's programs, the forLive flag
        // and the date. Page titles are empty because the day row shows the labels instead.
        mPagerAdapter = new BaseTabFragmentFactoryPagerAdapter(getChildFragmentManager(), new BaseTabFragmentFactory() {
            @Override
            protected void fill(List<Pair<String, FragmentHolder>> fragments) {
                for (ScheduleWrapperModel.ScheduleDayModel day : mDays) {
                    TvDayFragment fragment = TvDayFragmentStarter.newInstance(new ArrayList<>(day.getPrograms()), forLive, day.getDate());
                    fragments.add(Pair.create("", (FragmentHolder) () -> fragment));
                }
            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mSelectedDayPosition);

        // All days are flattened into one list, so the program after the last one of a day is the
        // first one of the next day.
        List<TvProgram> list = new ArrayList<>();
        for (ScheduleWrapperModel.ScheduleDayModel day : scheduleWrapperModel.getDays()) {
            list.addAll(day.getPrograms());
        }

        Stream.of(list).filter(TvProgram::isOnAir).findFirst().ifPresent(aTvProgram -> {
            // The next program is the list item after the first on-air one. If the on-air program
            // is the last item, get throws and the catch leaves no event scheduled.
            int index = list.indexOf(aTvProgram) + 1;

            try {
                TvProgram nextTvProgram = list.get(index);
                logger.debug("current tvProgram {}, nextTvProgram {}", aTvProgram.getName(), nextTvProgram.getName());
                Calendar cal = Calendar.getInstance();
                cal.setTime(nextTvProgram.getTimeStart());
                if (nextTvProgram.isNextDay()) {
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                }
                mainThreadHandler.removeCallbacks(mReloadRunnable);
                long millis = System.currentTimeMillis();
                long delta = cal.getTimeInMillis() - millis;
                logger.debug("schedule reload at {}, delta {}", cal.getTime(), delta);
                // If the next start has already passed, nothing is posted. For example, a next
                // start at 21:00 checked at 20:40 gives a delta of 1,200,000 ms, and the event is
                // posted 20 minutes later.
                if (millis > cal.getTimeInMillis()) {
                    return;
                }
                mainThreadHandler.postDelayed(() -> mEventBus.post(new TvProgramUpdateEvent(nextTvProgram)), delta);
            } catch (Exception ignored) {

            }

        });

        hideProgressBar();
        hideErrorView();
        // The day row is shown only in normal mode.
        mDaysOfWeekRecycler.setVisibility(forLive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending mReloadRunnable once the view is gone.
        mainThreadHandler.removeCallbacks(mReloadRunnable);
        super.onDestroyView();
    }

    @Override
    public void onLoadStarted() {
        showProgressBar();
        hideErrorView();
        // The day row is hidden while loading and after an error; onLoaded shows it again in
        // normal mode.
        mDaysOfWeekRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        hideProgressBar();
        showErrorView();
        mDaysOfWeekRecycler.setVisibility(View.GONE);
    }

    /**
     * Clears the old label's flag, sets the new one, redraws only those two rows, then moves the
     * pager. It needs a loaded mDaysOfWeek, which is empty until the first successful load.
     */
    private void setDay(int position) {
        if (mSelectedDayPosition == position) {
            return;
        }
        mDaysOfWeek.get(mSelectedDayPosition).isSelected = false;
        mDaysOfWeekAdapter.notifyItemChanged(mSelectedDayPosition);
        mSelectedDayPosition = position;
        mDaysOfWeek.get(mSelectedDayPosition).isSelected = true;
        mDaysOfWeekAdapter.notifyItemChanged(mSelectedDayPosition);
        mViewPager.setCurrentItem(mSelectedDayPosition);
    }

    public void showHintIfNeedForY(final int y, final TvProgram program) {
        if (!forLive) {
            // y is a screen coordinate. Taking off the day row height and the status bar gives the
            // icon's offset in this layout. For example, with a 48 px day row and a 24 px status
            // bar, y = 500 places the icon at 428.
            final int finishedPosition = y - getDim(R.dimen.day_of_week_size) - AndroidUtil.getStatusBarHeight(getContext());

            int minPosition = getDim(R.dimen.day_of_week_size) + AndroidUtil.getStatusBarHeight(getContext()) + AndroidUtil.dpToPxInt(64);

            int bottomNavWithFilterSize = AndroidUtil.dpToPxInt(142);
            int screenHeight = AndroidUtil.getScreenHeight();
            int maxPosition = screenHeight - bottomNavWithFilterSize;

            logger.debug("y {}, finishedPosition {}, screenHeight {}, maxPosition {}, minimumPosition {}", y, finishedPosition, screenHeight, maxPosition, minPosition);
            // The hint is allowed only between 64 dp below the day row and 142 dp above the bottom
            // of the screen.
            final boolean isInRange = y <= maxPosition && y >= minPosition;

            mTouchableArea.setTranslationY(finishedPosition - AndroidUtil.dpToPxInt(15));
            mTouchIcon.setTranslationY(finishedPosition);

            // A long press on either the touch area or the icon opens the reminder dialog for this
            // program.
            View.OnLongClickListener listener = v -> {
                showReminderDialog(program);
                return true;
            };

            mTouchableArea.setOnLongClickListener(listener);
            mTouchIcon.setOnLongClickListener(listener);

            // The hint appears only while HintInteractor has not recorded it as shown and the row
            // is in range.
            if (!mHintInteractor.isHintShown(HintInteractor.Hint.KEY_TV_PROGRAM) && isInRange) {
                mHintContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showReminderDialog(TvProgram program) {
        // Records the hint as shown so it does not appear again, then opens the dialog with this
        // fragment as its target, so the choice returns to onActivityResult.
        mHintInteractor.onHintShown(HintInteractor.Hint.KEY_TV_PROGRAM);
        mHintContainer.setVisibility(View.GONE);
        NotifyDialog dialog = NotifyDialogStarter.newInstance(program);
        dialog.setTargetFragment(this, RCodes.NOTIFY_DIALOG);
        dialog.show(getFragmentManager(), null);
    }

    private int findCurrentDayPosition() {
        for (int i = 0; i < mDaysOfWeek.size(); i++) {
            if (mDaysOfWeek.get(i).isCurrent) {
                return i;
            }
        }
        // Falls back to the first day when no label is flagged as current.
        return 0;
    }

    /**
     * Draws the day labels from mDaysOfWeek. Both colours are read once when the adapter is built,
     * which needs the fragment's resources.
     */
    public class DaysOfWeekAdapter extends RecyclerView.Adapter<DayOfWeekHolder> {

        private int mColorSelected = getResources().getColor(R.color.text_color);
        private int mColorUnselected = getResources().getColor(R.color.main_grey);

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public DayOfWeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayOfWeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_day_of_week, parent, false));
        }

        @Override
        public void onBindViewHolder(DayOfWeekHolder holder, int position) {
            DayOfWeek day = mDaysOfWeek.get(position);
            holder.dayAlias.setText(day.nameId);

            // The click uses the position captured when the row was bound.
            holder.dayAlias.setOnClickListener(v -> setDay(position));

            // The selected day uses the text colour at 20 sp in the normal face; other days use
            // grey at 18 sp in the light sans-serif face.
            if (day.isSelected) {
                holder.dayAlias.setTypeface(null, Typeface.NORMAL);
                holder.dayAlias.setTextColor(mColorSelected);
                holder.dayAlias.setTextSize(20);
            } else {
                holder.dayAlias.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                holder.dayAlias.setTextColor(mColorUnselected);
                holder.dayAlias.setTextSize(18);
            }
        }

        @Override
        public int getItemCount() {
            return mDaysOfWeek.size();
        }

    }

    public class DayOfWeekHolder extends RecyclerView.ViewHolder {

        TextView dayAlias;

        public DayOfWeekHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a TextView, or this cast throws.
            dayAlias = (TextView) itemView;
        }

    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void showErrorView() {
        mError.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        mError.setVisibility(View.GONE);
    }

}
