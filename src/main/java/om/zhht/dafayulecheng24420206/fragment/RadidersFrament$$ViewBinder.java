/*
 * ButterKnife's binder for RadidersFrament: bind fills the listView field and wires the about
 * view's clicks to onClick, and unbind clears the field again.
 */
package om.zhht.dafayulecheng24420206.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import om.zhht.dafayulecheng24420206.R;

public class RadidersFrament$$ViewBinder<T extends RadidersFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.aboutTv, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive in the same frame as one already
    // handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
