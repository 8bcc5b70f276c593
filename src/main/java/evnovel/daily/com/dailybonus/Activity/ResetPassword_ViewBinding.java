/*
 * Connects ResetPassword's three password fields, root layout and spinner to the layout, and
 * routes clicks on the update button to updatePassword. Lookup order does not matter, since each
 * field is set on its own. unbind clears those fields and the button's listener, and throws if it
 * is called again.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

public class ResetPassword_ViewBinding implements Unbinder {
  private ResetPassword target;

  private View view2131361865;

  public ResetPassword_ViewBinding(ResetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is absent or has a different view type, naming the
   * field in the message.
   */
  public ResetPassword_ViewBinding(final ResetPassword target, View source) {
    this.target = target;

    View view;
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etConfirmPassowrd = Utils.findRequiredViewAsType(source, R.id.etConfirmPassowrd, "field 'etConfirmPassowrd'", EditText.class);
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'updatePassword'");
    view2131361865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etOldPassword = null;
    target.etConfirmPassowrd = null;
    target.fullView = null;
    target.progressBar = null;

    // Detaching the listener removes the button's reference to the activity, which it held through
    // the anonymous listener.
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
  }
}
