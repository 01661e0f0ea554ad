/*
 * Tests the contacts screen in two ways. A full app run opens the screen from the drawer and
 * checks which phone and mail texts are shown. It then taps entries to catch the dial, mail and
 * link intents they start. Separately, a ContactPresenter is fed a fixed CategoryContactWrapper
 * through an overridden ContactInteractor. A dynamic-proxy view collects what onListLoadSuccess
 * receives.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryContactWrapper;
import kz.dorvotia.am.ktk.core.server.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {

    /**
     * Returns the next activity intent Robolectric recorded, or null if the click started none.
     * Each call uses up one recorded intent.
     */
    private static Intent tap(View view) {
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void contactsListTheCategoriesAndHandPhonesMailsAndLinksOn() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.contacts));
        runner.runUntilText("Пресс-служба", 20000);
        // an official contact shows its first phone and e-mail only
        List<String> texts = runner.texts();
        assertTrue(texts.containsAll(asList("Официальные контакты", "Пресс-служба", "+7 727 000 00 02", "press@example.org")));
        // The contact's second phone must stay hidden.
        assertFalse(texts.contains("+7 727 000 00 03"));

        RecyclerView list = runner.current().findViewById(R.id.recycler_view);
        // Scrolling to position 7 binds the later rows, so their texts exist in the layout.
        list.scrollToPosition(7);
        runner.runUntilText("Отдел рекламы", 20000);
        // The decor is read after the scroll, so find searches the rows now bound.
        View decor = runner.current().getWindow().getDecorView();
        assertTrue(runner.texts().containsAll(asList("Отдел новостей", "desk@example.org", "Реклама и сотрудничество")));
        Intent dial = tap(AppRunner.find(decor, "+7 727 000 00 10"));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data keeps the number as displayed, spaces included, after tel:.
        assertEquals("tel:+7 727 000 00 10", dial.getDataString());
        Intent mail = tap(AppRunner.find(decor, "desk@example.org"));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:desk@example.org", mail.getDataString());

        ((TabLayout) runner.current().findViewById(R.id.tab)).getTabAt(1).select();
        // The run lets the second tab's content lay out before first_container is read.
        runner.run(300);
        ViewGroup social = runner.current().findViewById(R.id.first_container);
        Intent link = tap(social.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The first social row opens its link with ACTION_VIEW.
        assertEquals("https://www.facebook.com/sample.channel", link.getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOfficialContactWithoutAMailIsListedWithAnEmptyOne() {
        // Category 3 holds one contact with a single phone and an empty e-mail list.
        Category official = new Category();
        official.setId(3);
        Contact contact = new Contact();
        contact.setCategoryId(3);
        contact.setPhones(asList("+7 727 000 00 01"));
        contact.setEmails(new ArrayList<>());
        CategoryContactWrapper wrapper = new CategoryContactWrapper();
        wrapper.setCategories(asList(official));
        wrapper.setContacts(asList(contact));
        // The interactor gets no service, and getContacts is overridden to hand the wrapper back
        // at once, so load finishes before the assertions.
        ContactPresenter presenter = new ContactPresenter(new ContactInteractor(null) {
            @Override
            public Disposable getContacts(Consumer<CategoryContactWrapper> consumer, Consumer<Throwable> error) {
                try {
                    consumer.accept(wrapper);
                } catch (Exception e) {
                    // accept declares Exception, which the overriding method can't throw, so it is
                    // wrapped.
                    throw new AssertionError(e);
                }
                return Disposables.empty();
            }
        });
        List<ContactMultiItemEntity> shown = new ArrayList<>();
        presenter.attachView((ContactContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ContactContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onListLoadSuccess")) {
                        shown.addAll((List<ContactMultiItemEntity>) args[0]);
                    }
                    return null;
                }));
        presenter.load(1, true);
        // shown.get(1) is the contact's entry. With no mail, its email is the empty string rather
        // than null.
        assertEquals("+7 727 000 00 01", ((OfficialContact) shown.get(1)).getPhone());
        assertEquals("", ((OfficialContact) shown.get(1)).getEmail());
    }
}
