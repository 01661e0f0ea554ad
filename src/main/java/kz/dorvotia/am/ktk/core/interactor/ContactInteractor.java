/*
 * Fetches the contact categories from ContactService and hands the single result, or the failure,
 * to the caller's consumers through BaseInteractor's prepareForMainThread wrapper.
 */
package kz.dorvotia.am.ktk.core.interactor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.core.server.api.ContactService;
import kz.dorvotia.am.ktk.core.server.model.CategoryContactWrapper;

public class ContactInteractor extends BaseInteractor {

    private ContactService mContactService;

    public ContactInteractor(ContactService contactService) {
        mContactService = contactService;
    }

    /**
     * The returned Disposable is the caller's only handle for cancelling the request; once it is
     * disposed, neither consumer is called.
     */
    public Disposable getContacts(Consumer<CategoryContactWrapper> consumer,
                                      Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mContactService.getContacts())
                .subscribe(consumer, errorConsumer);
    }
}
