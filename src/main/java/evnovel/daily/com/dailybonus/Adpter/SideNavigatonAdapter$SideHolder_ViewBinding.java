/*
 * Binds the navigation row's icon, label, point counter and clickable parent layout onto the
 * holder. Taps on the parent layout go to the holder's setClick through ButterKnife's debouncing
 * listener. The clicked view is also kept, so unbind can remove its listener after nulling the
 * holder's fields. A second unbind throws.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SideNavigatonAdapter$SideHolder_ViewBinding implements Unbinder {
  private SideNavigatonAdapter.SideHolder target;

  private View view7f0a00d8;

  @UiThread
  public SideNavigatonAdapter$SideHolder_ViewBinding(final SideNavigatonAdapter.SideHolder target,
      View source) {
    this.target = target;

    View view;
    target.iCon = Utils.findRequiredViewAsType(source, R.id.iCon, "field 'iCon'", ImageView.class);
    target.navString = Utils.findRequiredViewAsType(source, R.id.navString, "field 'navString'", TextView.class);
    // One lookup serves both the parentRow field and the listener, so the message names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.parentRow, "field 'parentRow' and method 'setClick'");
    target.parentRow = Utils.castView(view, R.id.parentRow, "field 'parentRow'", RelativeLayout.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick();
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideNavigatonAdapter.SideHolder target = this.target;
    // The target is nulled first, so any later unbind fails here before touching the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iCon = null;
    target.navString = null;
    target.parentRow = null;
    target.tvPoint = null;

    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
  }
}
