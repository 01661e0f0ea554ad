package kz.dorvotia.am.ktk.core;

/**
 * Request codes of the dialogs that return their result to a target fragment; each is distinct.
 */
public class RCodes {

    /**
     * Compared in onActivityResult, e.g. LiveFragment checks LIVE_DIALOG; a shared value would mix
     * up results.
     */
    public static final int QUALITY_DIALOG = 101;
    public static final int AUTO_PLAY_DIALOG = 102;
    public static final int NOTIFY_DIALOG = 103;
    public static final int LIVE_DIALOG = 104;
}
