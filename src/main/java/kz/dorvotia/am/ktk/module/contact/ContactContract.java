/*
 * Pairs the contact list view, which shows ContactMultiItemEntity rows, with a loadable presenter
 * that can also report a contact's position within its category.
 */
package kz.dorvotia.am.ktk.module.contact;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Contact;

public interface ContactContract {

    interface View extends BaseLoadableView<Presenter, ContactMultiItemEntity> {

    }

    abstract class Presenter extends BaseLoadablePresenter<View> {

        abstract int getIndexInCategory(Contact contact);
    }
}
