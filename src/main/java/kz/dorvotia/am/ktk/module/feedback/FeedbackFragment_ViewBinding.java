/*
 * Binds the fragment's views. The constructor looks up four required views into the fragment's
 * fields and wires the send and attach clicks. It keeps the clicked views so unbind can clear
 * their listeners and null every field.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept here because the fragment has no field for the attach button,
   * and unbind needs both of them to clear their listeners.
   */
  private View view2131296697;

  private View view2131296346;

  public FeedbackFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mMessage = finder.findRequiredViewAsType(source, R.id.text, "field 'mMessage'", EditText.class);
    // The send view is looked up once and serves as both mSendIcon and the send click target.
    view = finder.findRequiredView(source, R.id.send, "field 'mSendIcon' and method 'send'");
    target.mSendIcon = finder.castView(view, R.id.send, "field 'mSendIcon'", ImageView.class);
    view2131296697 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits duplicate sends from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    target.mAttachmentContainer = finder.findRequiredViewAsType(source, R.id.attachment_container, "field 'mAttachmentContainer'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.attach, "method 'attach'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attach();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmail = null;
    target.mMessage = null;
    target.mSendIcon = null;
    target.mAttachmentContainer = null;

    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;

    // Clearing target last is what marks this binding as unbound.
    this.target = null;
  }
}
