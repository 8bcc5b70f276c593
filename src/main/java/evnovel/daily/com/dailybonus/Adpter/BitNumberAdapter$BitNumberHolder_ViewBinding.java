/*
 * Binds the holder's number TextView from the row view and sends taps on it to the holder's
 * numClick through ButterKnife's debouncing listener. The constructor runs once per holder on the
 * UI thread. unbind then clears the field and the listener, and it may be called only once.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BitNumberAdapter$BitNumberHolder_ViewBinding implements Unbinder {
  private BitNumberAdapter.BitNumberHolder target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the holder's field has been
   * cleared.
   */
  private View view7f0a0140;

  @UiThread
  public BitNumberAdapter$BitNumberHolder_ViewBinding(final BitNumberAdapter.BitNumberHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBit_num, "field 'tvBit_num' and method 'numClick'");
    target.tvBit_num = Utils.castView(view, R.id.tvBit_num, "field 'tvBit_num'", TextView.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BitNumberAdapter.BitNumberHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBit_num = null;

    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
  }
}
