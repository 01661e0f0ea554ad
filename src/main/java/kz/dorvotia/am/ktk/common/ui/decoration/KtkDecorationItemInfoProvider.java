package kz.dorvotia.am.ktk.common.ui.decoration;

/**
 * Tells the list decorations which rows to leave out of the spacing.
 */
public interface KtkDecorationItemInfoProvider {

    /**
     * True for view types that are not content, such as the adapter's loading and empty views.
     * These rows get no spacing at all.
     */
    boolean isSkipByItemViewType(int itemViewType);

    /**
     * True for item types that are full-width headers. They get no spacing and are not counted
     * as content, so the rows after a header start a new section.
     */
    boolean isSkipByType(int type);
}
