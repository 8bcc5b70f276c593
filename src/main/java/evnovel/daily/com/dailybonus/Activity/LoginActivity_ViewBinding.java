/*
 * Connects LoginActivity's fields and click handlers to its layout for ButterKnife. The
 * constructor looks up four views by id and assigns them to the activity, then wires the sign-in,
 * create-account and forgot-password views to login, registration and setEtPassword. The clicked
 * views are kept in fields so unbind can detach their listeners and clear every reference to the
 * activity.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131361864;

  private View view2131362117;

  private View view2131362113;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * as onCreate does before ButterKnife.bind.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.btnSign, "method 'login'");
    view2131361864 = view;
    // DebouncingOnClickListener drops a second tap that arrives before click handling is
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreateNewAccount, "method 'registration'");
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registration();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPasswrod, "method 'setEtPassword'");
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEtPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.fullView = null;
    target.progressBar = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view2131361864.setOnClickListener(null);
    view2131361864 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
  }
}
