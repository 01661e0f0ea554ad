package kz.dorvotia.am.ktk.module.live;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.LiveUrl;

/**
 * Helper for injecting extras into {@link QualitySelectDialog}
 */
public final class QualitySelectDialogStarter {

  private static final String LIVE_URL_WRAPPER_KEY = "kz.dorvotia.am.ktk.module.live.liveUrlWrapperStarterKey";

  private static final String CURRENT_QUALITY_KEY = "kz.dorvotia.am.ktk.module.live.currentQualityStarterKey";

  /**
   * Inject arguments into {@link QualitySelectDialog#liveUrlWrapper} and {@link QualitySelectDialog#currentQuality }
   */
  public static void fill(QualitySelectDialog target, Bundle savedInstanceState) {
    // Saved state wins over the original arguments for each field separately. A missing key leaves
    // the field unchanged.
    Bundle arguments = target.getArguments();

    if (savedInstanceState != null && savedInstanceState.containsKey(LIVE_URL_WRAPPER_KEY)) {
      target.liveUrlWrapper = (LiveUrl.Wrapper) savedInstanceState.getSerializable(LIVE_URL_WRAPPER_KEY);
    } else if (arguments != null && arguments.containsKey(LIVE_URL_WRAPPER_KEY)) {
      target.liveUrlWrapper = (LiveUrl.Wrapper) arguments.getSerializable(LIVE_URL_WRAPPER_KEY);
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_QUALITY_KEY)) {
      target.currentQuality = (LiveUrl) savedInstanceState.getSerializable(CURRENT_QUALITY_KEY);
    } else if (arguments != null && arguments.containsKey(CURRENT_QUALITY_KEY)) {
      target.currentQuality = (LiveUrl) arguments.getSerializable(CURRENT_QUALITY_KEY);
    }
  }

  /**
   * Save the {@link QualitySelectDialog#liveUrlWrapper} and {@link QualitySelectDialog#currentQuality } into the
   * given bundle.
   */
  public static void save(QualitySelectDialog target, Bundle state) {
    // Both values are saved even when null, so a later fill() finds the key and restores null.
    state.putSerializable(LIVE_URL_WRAPPER_KEY, target.liveUrlWrapper);
    state.putSerializable(CURRENT_QUALITY_KEY, target.currentQuality);
  }

  /**
   * Creates a new instance of the fragment {@link kz.dorvotia.am.ktk.module.live.QualitySelectDialog} with a defined params.
   * <p>
   * Fill fields and is ready to inserted in a fragment manager
   */
  public static QualitySelectDialog newInstance(LiveUrl.Wrapper liveUrlWrapper, LiveUrl currentQuality) {
    QualitySelectDialog fragment = new QualitySelectDialog();

    Bundle args = new Bundle();

    // The values go into the arguments bundle rather than fields, so they survive the fragment
    // being recreated.
    args.putSerializable(LIVE_URL_WRAPPER_KEY, liveUrlWrapper);
    args.putSerializable(CURRENT_QUALITY_KEY, currentQuality);

    fragment.setArguments(args);

    return fragment;
  }
}
