/*
 * Binds each Episode into a list_item_episode row: it loads the poster, swaps between image and
 * placeholder, fills title, hit count and formatted date, sets the image frame weight, tints the
 * selected row and routes taps to the EpisodeListener. The setters only store values that convert
 * reads while binding, so a row already on screen keeps its old look until it is bound again.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.MyBaseQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.util.DateUtils;

public class EpisodeAdapter extends MyBaseQuickAdapter<Episode, BaseViewHolder> {

    /**
     * Layout weight given to image_frame on every bind; 1 unless setImageFrameWeight changes it.
     */
    private float mImageFrameWeight = 1;
    private Episode mSelectedEpisode;
    private FullProgram mFullProgram;
    private ImageLoader mImageLoader;
    private EpisodeListener mEpisodeListener;
    private boolean mOpenNewActivityForEpisode = true;

    public EpisodeAdapter(ImageLoader imageLoader, EpisodeListener episodeListener) {
        super(R.layout.list_item_episode);
        mImageLoader = imageLoader;
        mEpisodeListener = episodeListener;
    }

    public void setSelectedEpisode(Episode selectedEpisode) {
        mSelectedEpisode = selectedEpisode;
    }

    public void setFullProgram(FullProgram fullProgram) {
        mFullProgram = fullProgram;
    }

    public EpisodeAdapter setImageFrameWeight(float imageFrameWeight) {
        mImageFrameWeight = imageFrameWeight;
        return this;
    }

    public void setOpenNewActivityForEpisode(boolean openNewActivityForEpisode) {
        mOpenNewActivityForEpisode = openNewActivityForEpisode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Episode episode) {
        Context context = helper.itemView.getContext();
        mImageLoader.downloadInto(episode.getPoster(), (ImageView) helper.getView(R.id.preview));
        // The two flags are opposites, so exactly one of preview and no_image is visible; a null
        // or empty poster shows no_image.
        helper.setGone(R.id.preview, !TextUtils.isEmpty(episode.getPoster()));
        helper.setGone(R.id.no_image, TextUtils.isEmpty(episode.getPoster()));
        helper.setText(R.id.title, episode.getTitle())
                .setText(R.id.hits, String.valueOf(episode.getHits()))
                .setText(R.id.date, DateUtils.getFormattedDate(episode.getDate()))
                .setGone(R.id.title, !TextUtils.isEmpty(episode.getTitle()));
        ((LinearLayout.LayoutParams) helper.getView(R.id.image_frame).getLayoutParams()).weight = mImageFrameWeight;

        // The lambda reads mFullProgram and mOpenNewActivityForEpisode when clicked, not when
        // bound, so setter calls made after binding still reach the listener.
        helper.itemView.setOnClickListener(view -> mEpisodeListener.onSelectEpisode(mFullProgram, episode, mOpenNewActivityForEpisode));
        // Rows that do not equal mSelectedEpisode are set back to white, which matters because row
        // views are reused.
        helper.itemView.setBackgroundColor(ContextCompat.getColor(context, episode.equals(mSelectedEpisode) ? R.color.main_white_tap : android.R.color.white));
    }
}
