/*
 * Looks up the fragment's title, header and header arrow views after the base binding has run. It
 * wires clicks on the header to the fragment's header() method. unbind clears those fields and
 * detaches the listener.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment_ViewBinding;

public class EpisodeListFragment_ViewBinding<T extends EpisodeListFragment>
    extends BaseRecyclerViewFragment_ViewBinding<T> {

  public EpisodeListFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'",
        TextView.class);

    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader' and method 'header'");
    target.mHeader = view;
    // Kept in this binding so unbind can still detach the click listener after the fragment's own
    // field has been cleared.
    headerView = view;
    // The debouncing listener ignores further clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.header();
      }
    });

    target.mHeaderArrow = finder.findRequiredViewAsType(source, R.id.header_arrow,
        "field 'mHeaderArrow'", ImageView.class);
  }

  private View headerView;

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the fields below are cleared
    // on that local.
    T target = this.target;

    super.unbind();

    target.mTitle = null;
    target.mHeader = null;
    target.mHeaderArrow = null;

    headerView.setOnClickListener(null);
    headerView = null;
  }
}
