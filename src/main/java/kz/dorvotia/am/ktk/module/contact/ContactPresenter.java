/*
 * Loads contacts through ContactInteractor and turns them into one flat list: for each category a
 * header, followed by that category's contacts. The loaded wrapper is kept so that the fragment
 * can later ask for a contact's index within its category, and that query needs a completed load.
 */
package kz.dorvotia.am.ktk.module.contact;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryContactWrapper;
import kz.dorvotia.am.ktk.core.server.model.Contact;

public class ContactPresenter extends ContactContract.Presenter {

    private ContactInteractor mContactInteractor;
    private CategoryContactWrapper mCategoryContactWrapper;

    public ContactPresenter(ContactInteractor contactInteractor) {
        this.mContactInteractor = contactInteractor;
    }

    @Override
    public void load(final int page, final boolean refresh) {
        // Everything arrives with page 1; any other page reports an empty result.
        if (page != 1) {
            mView.onListLoadSuccess(new ArrayList<>(), refresh);
            return;
        }
        disposable(mContactInteractor.getContacts(wrapper -> {
            mCategoryContactWrapper = wrapper;
            List<ContactMultiItemEntity> items = new ArrayList<>();
            // Example: categories A (id 1) and B (id 3), with c1 in 1, c2 in 3 and c3 in 1, give
            // Header A, c1, c3, Header B, official c2. Contacts whose category id is not among the
            // categories are left out.
            for (Category category : wrapper.getCategories()) {
                // category 3 holds the official contacts
                boolean isOfficial = category.getId() == 3;
                items.add(new HeaderModel(category.getName(), isOfficial ? R.color.red : R.color.text_color));
                if (isOfficial) {
                    // Official rows keep only the first phone and the first e-mail, or an empty
                    // string when there is none.
                    items.addAll(
                            Stream.of(wrapper.getContacts())
                                    .filter(contact -> contact.getCategoryId() == category.getId())
                                    .map(contact -> new OfficialContact(contact.getName(),
                                            contact.getPhones().isEmpty() ? "" : contact.getPhones().get(0),
                                            contact.getEmails().isEmpty() ? "" : contact.getEmails().get(0)))
                                    .toList()
                    );
                } else {
                    items.addAll(
                            Stream.of(wrapper.getContacts())
                                    .filter(contact -> contact.getCategoryId() == category.getId())
                                    .toList()
                    );
                }
            }
            mView.onListLoadSuccess(items, refresh);
        }, throwable -> {
            mView.onListLoadError(throwable, refresh);
        }));
    }

    @Override
    int getIndexInCategory(Contact contact) {
        return Stream.of(mCategoryContactWrapper.getContacts())
                .filter(other -> other.getCategoryId() == contact.getCategoryId())
                .toList()
                .indexOf(contact);
    }
}
