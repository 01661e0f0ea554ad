package kz.dorvotia.am.ktk.core.server.model;

import kz.dorvotia.am.ktk.R;

/**
 * Supported video quality values: LQ, SQ, HQ.
 * Each value is associated with a string resource holding its title.
 */
public enum VideoQuality {
  LQ(R.string.lq),
  SQ(R.string.sq),
  HQ(R.string.hq);

  private int titleRes;

  VideoQuality(int titleRes) {
    this.titleRes = titleRes;
  }

  /**
   * Returns a string resource id, not text; resolve it through a Context to show the title.
   */
  public int getTitleRes() {
    return titleRes;
  }
}
