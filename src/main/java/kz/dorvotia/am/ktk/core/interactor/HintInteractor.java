/*
 * Shows one-time onboarding hints and records in SettingsInteractor which were shown, keyed by the
 * Hint constant's name. A plain view hint is only made visible or gone, while a spotlight hint
 * builds a Spotlight overlay around the hint's view. Spotlights are queued per activity: one
 * starts at once if nothing is queued, later ones wait, and each time one ends its onEnded starts
 * the waiting one with the highest priority. A hint is marked shown when it is requested, not when
 * the user sees it, and reset clears every flag so all hints can appear again.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.MySimpleTarget;
import com.takusemba.spotlight.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.core.HintItem;

public class HintInteractor extends BaseInteractor {

    /**
     * The constant names are used directly as setting keys, so renaming a constant makes its hint
     * appear again.
     */
    public enum Hint {
        KEY_LIVE_RADIO,
        KEY_NEWS_FEED,
        KEY_NOTIFICATIONS,
        KEY_TV_PROGRAM
    }

    private SettingsInteractor mSettingsInteractor;
    /**
     * Set in onStarted and cleared in onEnded, so it is non-null only while a spotlight from this
     * interactor is running.
     */
    private Spotlight mCurrentSpotLight;
    /**
     * Per activity, the spotlights waiting to be shown, each paired with its priority; onEnded
     * uses this list to pick the next one, and drops the activity once its list is empty.
     */
    private Map<Activity, List<Pair<Spotlight, Integer>>> mExistsSpotlight;

    public HintInteractor(SettingsInteractor settingsInteractor) {
        mSettingsInteractor = settingsInteractor;
        mExistsSpotlight = new HashMap<>();
    }

    public boolean isHintShown(Hint shownKey) {
        // A hint with no stored flag counts as not shown.
        return mSettingsInteractor.getSetting(shownKey.name(), false);
    }

    public void onHintShown(Hint shownKey) {
        logger.debug("onHintShown {}", shownKey);
        mSettingsInteractor.setSetting(shownKey.name(), true);
    }

    public void reset() {
        for (Hint hint : Hint.values()) {
            mSettingsInteractor.remove(hint.name());
        }
    }

    /**
     * The view is made visible and the flag is stored in one step, so the view shows only on the
     * first call until reset is called.
     */
    public void showHintIfNeed(View view, Hint shownKey) {
        if (!isHintShown(shownKey)) {
            view.setVisibility(View.VISIBLE);
            onHintShown(shownKey);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void showHintIfNeed(final Activity activity, HintItem hintItem, boolean useViewObserver) {
        if (!isHintShown(hintItem.getHint())) {
            final View view = hintItem.getView();
            // With the observer, the spotlight waits for the next layout pass, when the view has a
            // window position and measured size; without it, the view must already be laid out or
            // the centre is taken from a zero size.
            if (useViewObserver) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the hint is built only once even
                        // though layout passes repeat.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        logger.debug("showHintIfNeed with observer for {}, width {}, height {}, view {}",
                                hintItem.getHint(), view.getWidth(), view.getHeight(), view);

                        showHint(activity, hintItem);
                    }
                });
            } else {
                showHint(activity, hintItem);
            }

            // The flag is stored right away, even while the spotlight still waits for layout or
            // sits queued behind another, so this hint is not offered again until reset.
            onHintShown(hintItem.getHint());
        }
    }

    public Spotlight getCurrentSpotLight() {
        return mCurrentSpotLight;
    }

    private void showHint(final Activity activity, final HintItem hintItem) {
        ArrayList<Target> targetList = new ArrayList<>();
        int x, y;
        logger.debug("showHint key {}, activity {}", hintItem, activity);
        // The per-activity list is created on first use and removed again in onEnded once it is
        // empty.
        if (mExistsSpotlight.get(activity) == null) {
            mExistsSpotlight.put(activity, new ArrayList<>());
        }

        List<Pair<Spotlight, Integer>> existsSpotlight = mExistsSpotlight.get(activity);

        final View view = hintItem.getView();
        int[] oneLocation = new int[2];
        view.getLocationInWindow(oneLocation);
        final int viewWidth = view.getMeasuredWidth();
        final int viewHeight = view.getMeasuredHeight();

        // Centre of the view in window coordinates: location (100, 200) with size 50x30 gives
        // (125, 215); half pixels are dropped by the int cast.
        int oneX = (int) (oneLocation[0] + (viewWidth / 2f));
        int oneY = (int) (oneLocation[1] + (viewHeight / 2f));

        logger.debug("key {}, oneLocation {}, oneX {}, oneY {}, viewWidth {}, viewHeight {}, view {}",
                hintItem.getHint(), oneLocation, oneX, oneY, viewWidth, viewHeight, view);

        // A positive x or y from the HintItem overrides the computed centre; zero or a negative
        // value falls back to it, so an explicit coordinate of 0 cannot be requested.
        if (hintItem.getX() > 0) {
            x = hintItem.getX();
        } else {
            x = oneX;
        }
        if (hintItem.getY() > 0) {
            y = hintItem.getY();
        } else {
            y = oneY;
        }

        targetList.add(new MySimpleTarget.Builder(activity)
                .setPoint(x, y)
                .setShape(hintItem.getShape())
                .setLayoutRes(hintItem.getLayoutRes())
                .setDuration(0)
                .setSkipPositionCalc(hintItem.isSkipPositionCalc())
                .build());

        final Spotlight spotlight = Spotlight.with(activity)
                .setOverlayColor(R.color.spotlight_bg)
                .setDuration(0)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(targetList)
                .setClosedOnTouchedOutside(true);

        final Pair<Spotlight, Integer> currentPair = new Pair<>(spotlight, hintItem.getPriority());

        spotlight.setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
            @Override
            public void onStarted() {
                logger.debug("onStarted key {}, priority {}", hintItem.getHint(), hintItem.getPriority());
                mCurrentSpotLight = spotlight;
            }

            @Override
            public void onEnded() {
                mCurrentSpotLight = null;
                logger.debug("onEnded key {}, activity {}", hintItem.getHint(), activity);

                List<Pair<Spotlight, Integer>> existsSpotlightAfterEnding = mExistsSpotlight.get(activity);
                existsSpotlightAfterEnding.remove(currentPair);

                if (!existsSpotlightAfterEnding.isEmpty()) {
                    // start the waiting hint with the highest priority
                    Collections.sort(existsSpotlightAfterEnding, (o1, o2) -> o2.second.compareTo(o1.second));
                    Pair<Spotlight, Integer> spotlightForStart = existsSpotlightAfterEnding.get(0);
                    logger.debug("show spotlight with priority {}", spotlightForStart.second);
                    spotlightForStart.first.start();
                    // The started spotlight is removed from the list, so a later onEnded cannot
                    // pick it a second time.
                    existsSpotlightAfterEnding.remove(spotlightForStart);
                } else {
                    // Nothing left to show: the activity is no longer kept.
                    mExistsSpotlight.remove(activity);
                }
            }
        });

        // A spotlight starts immediately only when nothing is queued for this activity; otherwise
        // it waits until an onEnded picks it.
        if (existsSpotlight.isEmpty()) {
            spotlight.start();
        } else {
            existsSpotlight.add(currentPair);
        }

        // The pair is recorded whichever branch ran, so the spotlight started above is still in
        // the list when its own onEnded removes it.
        existsSpotlight.add(currentPair);

        if (hintItem.isHideOnOverlayClick()) {
            for (Target target : targetList) {
                // Clicking the overlay closes the current target, in addition to the
                // close-on-outside-touch set on the Spotlight.
                target.getOverlay().setOnClickListener(v -> spotlight.closeCurrentTarget());
            }
        }
    }
}
