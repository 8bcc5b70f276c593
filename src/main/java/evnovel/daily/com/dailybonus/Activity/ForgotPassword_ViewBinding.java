/*
 * Connects ForgotPassword to its layout. The constructors look up four required views and store
 * them in the activity's fields. They also attach click listeners that call setSubmit for the
 * submit button and setBack for the back button. unbind undoes all of this once, clearing the four
 * fields and both listeners; a second call throws.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View view7f0a011a;

  private View view7f0a0037;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Searching from the decor view reaches every view the activity's layout placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the stated type, so a renamed
    // id or a changed widget type fails at bind time.
    target.toplbarText = Utils.findRequiredViewAsType(source, R.id.toplbarText, "field 'toplbarText'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.tvForgotPasswrod = Utils.findRequiredViewAsType(source, R.id.tvForgotPasswrod, "field 'tvForgotPasswrod'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'setSubmit'");
    // The submit and back views are kept only so unbind can detach their listeners; the activity
    // has no field for them.
    view7f0a011a = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // on submit starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'setBack'");
    view7f0a0037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toplbarText = null;
    target.editTextEmail = null;
    target.tvForgotPasswrod = null;
    target.progressBar = null;

    // Removing the listeners means a click arriving after unbind can no longer call into the
    // activity.
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
    view7f0a0037.setOnClickListener(null);
    view7f0a0037 = null;
  }
}
