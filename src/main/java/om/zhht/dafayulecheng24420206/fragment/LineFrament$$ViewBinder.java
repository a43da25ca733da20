/*
 * Connects a LineFrament to its inflated layout. bind finds the list and pull-to-refresh views by
 * id, casts them into the fragment's fields, and sends taps on the about view to target.onClick.
 * unbind nulls both fields again. The fragment may use those fields only after bind has run.
 */
package om.zhht.dafayulecheng24420206.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import om.zhht.dafayulecheng24420206.R;

public class LineFrament$$ViewBinder<T extends LineFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    // The description string names the onClick method, and it appears in the error if aboutTv is
    // not found in source.
    view = finder.findRequiredView(source, R.id.aboutTv, "method 'onClick'");
    // Repeated taps in quick succession are collapsed by the debouncing listener into a single
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
  }
}
