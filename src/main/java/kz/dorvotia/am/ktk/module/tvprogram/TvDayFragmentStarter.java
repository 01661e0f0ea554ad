/*
 * Moves TvDayFragment's items, forLive and date through fragment arguments and saved instance
 * state under three keys. newInstance stores all three as arguments, and save writes all three to
 * the outgoing state. fill copies them back into the fragment's fields.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

import kz.dorvotia.am.ktk.core.server.model.TvProgram;

@SuppressWarnings("all")
public final class TvDayFragmentStarter {
    private static final String FOR_LIVE_KEY = "kz.dorvotia.am.ktk.module.tvprogram.forLiveStarterKey";
    
    private static final String DATE_KEY = "kz.dorvotia.am.ktk.module.tvprogram.dateStarterKey";
    
    private static final String ITEMS_KEY = "kz.dorvotia.am.ktk.module.tvprogram.itemsStarterKey";
    
    /**
     * Each field is restored on its own, from saved state first and then from arguments. A key
     * absent from both leaves that field as it was, so forLive on a new fragment stays false.
     */
    public static void fill(TvDayFragment target, Bundle savedInstanceState) {
        Bundle arguments = target.getArguments();
        if (savedInstanceState != null && savedInstanceState.containsKey(ITEMS_KEY)) {
            // The list cast is unchecked, so the bundle must hold an ArrayList of TvProgram under
            // this key.
            target.items = (ArrayList<TvProgram>) savedInstanceState.getSerializable(ITEMS_KEY);
        } else if (arguments != null && arguments.containsKey(ITEMS_KEY)) {
            target.items = (ArrayList<TvProgram>) arguments.getSerializable(ITEMS_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(FOR_LIVE_KEY)) {
            target.forLive = savedInstanceState.getBoolean(FOR_LIVE_KEY);
        } else if (arguments != null && arguments.containsKey(FOR_LIVE_KEY)) {
            target.forLive = arguments.getBoolean(FOR_LIVE_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(DATE_KEY)) {
            target.date = (Date) savedInstanceState.getSerializable(DATE_KEY);
            return;
        }
        if (arguments != null && arguments.containsKey(DATE_KEY)) {
            target.date = (Date) arguments.getSerializable(DATE_KEY);
            return;
        }
    }
    
    /**
     * Saves the fields as they are now, so changes made to the TvProgram objects, such as decoded
     * names, are kept on restore.
     */
    public static void save(TvDayFragment target, Bundle bundle) {
        bundle.putSerializable(ITEMS_KEY, target.items);
        bundle.putBoolean(FOR_LIVE_KEY, target.forLive);
        bundle.putSerializable(DATE_KEY, target.date);
    }
    
    public static TvDayFragment newInstance(ArrayList<TvProgram> items, boolean forLive, Date date) {
        TvDayFragment fragment = new TvDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ITEMS_KEY, items);
        bundle.putBoolean(FOR_LIVE_KEY, forLive);
        bundle.putSerializable(DATE_KEY, date);
        fragment.setArguments(bundle);
        return fragment;
    }
}
