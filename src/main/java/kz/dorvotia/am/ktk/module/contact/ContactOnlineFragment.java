/*
 * Shows fixed groups of social-network icons, each of which opens its link when tapped. When the
 * view is created, icons are added to four containers that ButterKnife has bound. Each icon is a
 * plain ImageView that inflate builds with 8dp padding, and SocialModel holds each icon resource
 * together with its link. No presenter is involved; injection fills only the base fragment's
 * fields.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Контакты социальных сетей
 */
public class ContactOnlineFragment extends BaseFragment {

    /**
     * These four containers are set by ContactOnlineFragment_ViewBinding, whose lookups are
     * required, so a layout lacking any of these ids fails at bind time.
     */
    @BindView(R.id.first_container)
    protected ViewGroup mFirstContainer;
    @BindView(R.id.second_container)
    protected ViewGroup mSecondContainer;
    @BindView(R.id.third_container)
    protected ViewGroup mThirdContainer;
    @BindView(R.id.fourth_container)
    protected ViewGroup mFourthContainer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Icons appear in each container in the order they are added here.
        inflate(mFirstContainer, new SocialModel(R.drawable.ic_fb, "https://www.facebook.com/sample.channel"));
        inflate(mFirstContainer, new SocialModel(R.drawable.ic_twitter, "https://twitter.com/sample_feed"));
        inflate(mFirstContainer, new SocialModel(R.drawable.ic_vk, "https://vk.com/sample_channel"));
        inflate(mFirstContainer, new SocialModel(R.drawable.ic_youtube, "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID_1"));

        inflate(mSecondContainer, new SocialModel(R.drawable.ic_instagram, "http://instagram.com/sampletv/"));
        inflate(mSecondContainer, new SocialModel(R.drawable.ic_gplus, "https://plus.google.com/u/0/000000000000000000001"));
        inflate(mSecondContainer, new SocialModel(R.drawable.ic_ok, "http://ok.ru/samplefeed"));

        inflate(mThirdContainer, new SocialModel(R.drawable.ic_fb, "https://www.facebook.com/SampleFeed/"));
        inflate(mThirdContainer, new SocialModel(R.drawable.ic_twitter, "https://twitter.com/sample_feed"));
        inflate(mThirdContainer, new SocialModel(R.drawable.ic_vk, "https://vk.com/sample_channel"));
        inflate(mThirdContainer, new SocialModel(R.drawable.ic_youtube, "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID_2"));

        inflate(mFourthContainer, new SocialModel(R.drawable.ic_instagram, "http://instagram.com/sampletv/"));
        inflate(mFourthContainer, new SocialModel(R.drawable.ic_gplus, "https://plus.google.com/u/0/+SampleFeed"));
        inflate(mFourthContainer, new SocialModel(R.drawable.ic_telegram, "https://t.me/samplefeed"));
        inflate(mFourthContainer, new SocialModel(R.drawable.ic_ok, "http://ok.ru/samplefeed"));
    }

    /**
     * Nothing is inflated from XML; the ImageView is created in code and appended to the
     * container. The click listener reads the link from the model and the context from the
     * container when the tap happens.
     */
    private void inflate(ViewGroup container, SocialModel model) {
        ImageView iconView = new ImageView(container.getContext());
        iconView.setImageResource(model.getIconRes());
        iconView.setOnClickListener(v -> AndroidUtil.openLink(container.getContext(), model.getLink()));
        // 8dp of padding on every side spaces neighbouring icons apart.
        int padding = AndroidUtil.dpToPxInt(8);
        iconView.setPadding(padding, padding, padding, padding);
        container.addView(iconView);
    }

    @Override
    public void initializeDependencies() {
        // The view component fills only the handler and the error utilities, as
        // ContactOnlineFragment_MembersInjector shows.
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_contact_online;
    }

    /**
     * Lombok generates the getters used above and a constructor that takes the icon resource and
     * then the link, matching the calls in onViewCreated.
     */
    @Data
    @AllArgsConstructor
    class SocialModel extends BaseModel {
        private int iconRes;
        private String link;
    }
}
