/*
 * Shows the contact list in a RecyclerView, switching between one column and a two-column grid as
 * orientation and device size change. When the view is created, the fragment applies the current
 * configuration and then starts a load. The presenter supplies a flat list of headers, ordinary
 * contacts and official contacts. ContactAdapter binds each entry by its type and builds phone and
 * e-mail lines at bind time. In two-column mode it asks the presenter for each contact's index in
 * its category so the cells can be coloured in a checkerboard. onConfigurationChanged sets the
 * layout manager and the adapter's white-index flag together, so the two stay in step.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.core.server.model.Contact;
import kz.dorvotia.am.ktk.util.AndroidUtil;

/**
 * Отображает список контактов
 */
public class ContactFragment extends BaseRecyclerViewFragment<ContactMultiItemEntity, ContactContract.Presenter> implements ContactContract.View {

    @Override
    protected void attachViewForPresenter(ContactContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        // The view component supplies the main-thread handler, the error utilities and the
        // presenter, which ContactFragment_MembersInjector sets on this fragment.
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first layout comes from the same handler that runs on rotation, fed the current
        // configuration. That handler does nothing while mRecyclerView is still null.
        onConfigurationChanged(getResources().getConfiguration());
        load(true);
        sendZeroByTag("about/contacts");
    }

    /**
     * Rebuilds the list layout for a configuration. Landscape gets a two-column grid, and so does
     * portrait on tablets. Only phones in portrait get a single column. The adapter's white-index
     * flag is switched to match, so cell colouring follows the column count.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Configuration changes can arrive before the list view exists, and everything below
        // dereferences it.
        if (mRecyclerView == null) return;

        // The cast holds for both layouts because GridLayoutManager extends LinearLayoutManager.
        // The position is read before the manager is replaced so that it can be restored
        // afterwards.
        int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

        // Removes every item decoration. It always takes index 0, because the list of decorations
        // shrinks with each removal.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(0);
            if (itemDecoration != null) {
                mRecyclerView.removeItemDecoration(itemDecoration);
            } else {
                // A null at index 0 could never be removed, so the loop stops here instead of
                // spinning forever.
                break;
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prepareRecyclerViewForSpan(2);
            ((ContactAdapter) mAdapter).setUseWhiteIdx(true);
        } else {
            if (mIsTablet) {
                prepareRecyclerViewForSpan(2);
                ((ContactAdapter) mAdapter).setUseWhiteIdx(true);
            } else {
                prepareRecyclerViewForLinear();
                ((ContactAdapter) mAdapter).setUseWhiteIdx(false);
            }
        }

        // A newly set layout manager starts at the top, so scrolling back to the saved item keeps
        // the user's place.
        mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    /**
     * Builds a vertical grid in which headers and official contacts fill the whole row and
     * ordinary contacts take half of it. With spanCount 2, a contact gets 1 span, so two contacts
     * sit side by side.
     */
    private void prepareRecyclerViewForSpan(final int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ContactMultiItemEntity entity = mAdapter.getItem(position);
                // A null entry is given the full row.
                if (entity == null) return spanCount;
                if (ContactMultiItemEntity.TYPE_OFFICIAL_CONTACT == entity.getItemType()) {
                    return spanCount;
                } else if (ContactMultiItemEntity.TYPE_HEADER == entity.getItemType()) {
                    return spanCount;
                } else {
                    return spanCount / 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Single column, used for phones in portrait.
     */
    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected BaseQuickAdapter<ContactMultiItemEntity, BaseViewHolder> createAdapter() {
        return new ContactAdapter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

    /**
     * Binds the three entry types to their own layouts. mUseWhiteIdx switches contact-cell
     * colouring from alternating adapter positions to a per-category pattern, which two-column
     * mode needs because two cells share a row.
     */
    class ContactAdapter extends MyBaseMultiItemQuickAdapter<ContactMultiItemEntity, BaseViewHolder> {

        // indices within a category whose rows get a white background in two-column mode
        private final Integer[] WHITE_IDX = new Integer[]{0, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24};
        private boolean mUseWhiteIdx;

        public ContactAdapter() {
            // Starts without data; the entries come later from the presenter's load results.
            super(null);
            // Each type code from ContactMultiItemEntity is mapped to its row layout, and convert
            // switches on the same codes.
            addItemType(ContactMultiItemEntity.TYPE_CONTACT, R.layout.list_item_contact);
            addItemType(ContactMultiItemEntity.TYPE_HEADER, R.layout.list_item_contact_header);
            addItemType(ContactMultiItemEntity.TYPE_OFFICIAL_CONTACT, R.layout.layout_official_contact);
        }

        /**
         * Visible rows are not rebound here; the new value takes effect as rows are next bound.
         */
        public void setUseWhiteIdx(boolean useWhiteIdx) {
            mUseWhiteIdx = useWhiteIdx;
        }

        /**
         * Fills a reused row according to its view type. For contacts, a single flag picks both
         * the icon tint (text colour or red) and the cell background (contact colour or white).
         */
        @Override
        protected void convert(BaseViewHolder helper, ContactMultiItemEntity item) {
            Context context = helper.itemView.getContext();
            switch (helper.getItemViewType()) {
                case ContactMultiItemEntity.TYPE_CONTACT:
                    Contact contact = (Contact) item;
                    helper.setText(R.id.name, contact.getName());
                    View nameView = helper.getView(R.id.name);
                    // Only the left padding changes: 24dp on tablets and 12dp otherwise. The other
                    // sides keep the layout's values.
                    nameView.setPadding(AndroidUtil.dpToPxInt(mIsTablet ? 24 : 12), nameView.getPaddingTop(), nameView.getPaddingRight(), nameView.getPaddingBottom());

                    ViewGroup phoneEmailContainer = helper.getView(R.id.phone_email_container);
                    // The container is cleared first because holders are reused. Without this, a
                    // reused row would keep the previous contact's phone and e-mail views and add
                    // more to them.
                    phoneEmailContainer.removeAllViewsInLayout();

                    // In one column, rows alternate by adapter position. Even positions get
                    // text-colour icons on the contact background, and odd ones get red icons on
                    // white. Header rows count toward the position as well.
                    boolean useTextColor = helper.getAdapterPosition() % 2 == 0;
                    // This needs a finished load, because the index is looked up in the wrapper
                    // the presenter stored at that point.
                    int indexInCategory = mPresenter.getIndexInCategory(contact);
                    logger.debug("idx {}, name {}", indexInCategory, contact.getName());
                    // In two columns, neighbouring cells share a row, so colour follows the
                    // category index. Indices 0,3,4,7,8 give a checkerboard: row 0 holds indices 0
                    // and 1, and only 0 is white; the pattern repeats every four indices.
                    if (mUseWhiteIdx) {
                        // Only the remainder modulo 4 is checked, so 0 and 3 are the only entries
                        // that can match. Index 5 gives 1, which is not listed, so the cell keeps
                        // text-colour icons on the contact background. Index 7 gives 3, which is
                        // listed, so it gets red icons on white. An index of -1 gives -1 and also
                        // counts as not listed.
                        useTextColor = !AndroidUtil.contains(WHITE_IDX, indexInCategory % 4);
                    }

                    int otherPadding = AndroidUtil.dpToPxInt(4);

                    // The phone block is added only when the contact has at least one number. Each
                    // number becomes its own underlined, clickable line inside one shared icon
                    // block.
                    if (!contact.getPhones().isEmpty()) {
                        View phoneContact = LayoutInflater.from(context).inflate(R.layout.layout_contact, phoneEmailContainer, false);
                        ImageView icon = phoneContact.findViewById(R.id.icon);
                        icon.setImageResource(R.drawable.ic_phone);
                        icon.setColorFilter(
                                ContextCompat.getColor(context, useTextColor ? R.color.text_color : R.color.red),
                                PorterDuff.Mode.SRC_IN);
                        for (String phone : contact.getPhones()) {
                            ViewGroup itemContainer = phoneContact.findViewById(R.id.item_container);
                            TextView phoneItem = new TextView(context);
                            SpannableString content = new SpannableString(phone);
                            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                            phoneItem.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            phoneItem.setText(content);
                            phoneItem.setPadding(otherPadding, otherPadding, otherPadding, otherPadding);
                            phoneItem.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                            // Each listener captures its own number, so tapping a line passes
                            // exactly that number to AndroidUtil.call.
                            phoneItem.setOnClickListener(v -> AndroidUtil.call(context, phone));
                            itemContainer.addView(phoneItem);
                        }
                        phoneEmailContainer.addView(phoneContact);
                    }

                    // The e-mail block works like the phone block, but its lines are not
                    // underlined and a tap passes the address to AndroidUtil.sendEmail.
                    if (!contact.getEmails().isEmpty()) {
                        View emailContact = LayoutInflater.from(context).inflate(R.layout.layout_contact, phoneEmailContainer, false);
                        ImageView icon = emailContact.findViewById(R.id.icon);
                        icon.setImageResource(R.drawable.ic_email);
                        icon.setColorFilter(
                                ContextCompat.getColor(context, useTextColor ? R.color.text_color : R.color.red),
                                PorterDuff.Mode.SRC_IN);
                        for (String email : contact.getEmails()) {
                            ViewGroup itemContainer = emailContact.findViewById(R.id.item_container);
                            TextView emailItem = new TextView(context);
                            emailItem.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            emailItem.setText(email);
                            emailItem.setPadding(otherPadding, otherPadding, otherPadding, otherPadding);
                            emailItem.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                            emailItem.setOnClickListener(v -> AndroidUtil.sendEmail(context, email));
                            itemContainer.addView(emailItem);
                        }
                        phoneEmailContainer.addView(emailContact);
                    }

                    // The background uses the same flag as the icon tints, so a cell's background
                    // and its icons always agree.
                    helper.itemView.setBackgroundColor(ContextCompat.getColor(context, useTextColor ? R.color.contact_color : android.R.color.white));
                    break;

                case ContactMultiItemEntity.TYPE_OFFICIAL_CONTACT:
                    // The presenter fills an official contact with the source contact's first
                    // phone and first e-mail, or an empty string when there is none.
                    OfficialContact officialContact = (OfficialContact) item;
                    SpannableString phoneString = new SpannableString(officialContact.getPhone());
                    phoneString.setSpan(new UnderlineSpan(), 0, phoneString.length(), 0);
                    helper.setText(R.id.title, officialContact.getName())
                            .setText(R.id.phone, phoneString)
                            .setText(R.id.email, officialContact.getEmail());
                    helper.getView(R.id.phone)
                            .setOnClickListener(v -> AndroidUtil.call(context, officialContact.getPhone()));
                    helper.getView(R.id.email)
                            .setOnClickListener(v -> AndroidUtil.sendEmail(context, officialContact.getEmail()));
                    break;

                case ContactMultiItemEntity.TYPE_HEADER:
                    HeaderModel headerModel = (HeaderModel) item;
                    helper.setText(R.id.title, headerModel.getTitle());
                    // The header colour is a colour resource id, red for the official category,
                    // and it is resolved against the row's context.
                    helper.itemView.setBackgroundColor(
                            ContextCompat.getColor(context, headerModel.getColor()));
                    break;
            }
        }
    }
}
