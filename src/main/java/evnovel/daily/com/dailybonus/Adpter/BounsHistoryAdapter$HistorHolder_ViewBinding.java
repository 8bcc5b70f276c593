/*
 * Finds the history row's layouts, separator views and four text fields in the inflated row and
 * stores them on the holder. It fails at once if any view is missing or has the wrong type. No
 * click listeners are attached. unbind nulls every stored view so the holder stops referencing the
 * row, and a second call throws.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BounsHistoryAdapter$HistorHolder_ViewBinding implements Unbinder {
  private BounsHistoryAdapter.HistorHolder target;

  @UiThread
  public BounsHistoryAdapter$HistorHolder_ViewBinding(BounsHistoryAdapter.HistorHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view id reports which
    // holder field could not be bound.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", LinearLayout.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", LinearLayout.class);
    target.bottomLine1 = Utils.findRequiredView(source, R.id.bottomLine1, "field 'bottomLine1'");
    target.h1 = Utils.findRequiredView(source, R.id.h1, "field 'h1'");
    target.h2 = Utils.findRequiredView(source, R.id.h2, "field 'h2'");
    target.h3 = Utils.findRequiredView(source, R.id.h3, "field 'h3'");
    target.bottomLine2 = Utils.findRequiredView(source, R.id.bottomLine2, "field 'bottomLine2'");
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'dateValue'", TextView.class);
    target.bidValue = Utils.findRequiredViewAsType(source, R.id.bidValue, "field 'bidValue'", TextView.class);
    target.luckyNumValues = Utils.findRequiredViewAsType(source, R.id.luckyNumValues, "field 'luckyNumValues'", TextView.class);
    target.bidPoint = Utils.findRequiredViewAsType(source, R.id.bidPoint, "field 'bidPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BounsHistoryAdapter.HistorHolder target = this.target;
    // The target is cleared before its fields, so a later unbind sees null and fails instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1 = null;
    target.v2 = null;
    target.bottomLine1 = null;
    target.h1 = null;
    target.h2 = null;
    target.h3 = null;
    target.bottomLine2 = null;
    target.dateValue = null;
    target.bidValue = null;
    target.luckyNumValues = null;
    target.bidPoint = null;
  }
}
