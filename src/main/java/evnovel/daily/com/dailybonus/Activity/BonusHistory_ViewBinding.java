/*
 * Connects BonusHistory to its layout. It finds the list, the spinner and bonusPage by id and
 * stores them in the activity's fields, and it sends clicks on backBtn to setBackBtn. unbind
 * reverses this and may run only once.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

public class BonusHistory_ViewBinding implements Unbinder {
  private BonusHistory target;

  private View view7f0a0037;

  public BonusHistory_ViewBinding(BonusHistory target) {
    // The decor view covers the whole window, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BonusHistory_ViewBinding(final BonusHistory target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch shows up as soon as the binding is made.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    target.bonusPage = Utils.findRequiredViewAsType(source, R.id.bonusPage, "field 'bonusPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'setBackBtn'");
    // The back button is kept here only so unbind can remove its listener.
    view7f0a0037 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls setBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    BonusHistory target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.progressBar = null;
    target.bonusPage = null;

    view7f0a0037.setOnClickListener(null);
    view7f0a0037 = null;
  }
}
