/*
 * Binds UserProfile's annotated fields to views found under a given root and wires three debounced
 * click listeners, to attachmentLayout, setBackBtn and setUpdateUserData. The one-argument
 * constructor uses the activity's decor view as that root. unbind clears the target's fields and
 * removes the listeners; it can run only once, because a second call finds target null and throws.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;

public class UserProfile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on this to detect a repeated
   * call.
   */
  private UserProfile target;

  /**
   * Clickable views kept so unbind can detach their listeners: view2131361847 holds the back
   * button, view2131362017 the profile image, and view2131362125 the update button.
   */
  private View view2131361847;

  private View view2131362017;

  private View view2131362125;

  @UiThread
  public UserProfile_ViewBinding(UserProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfile_ViewBinding(final UserProfile target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, using the quoted description in the message, so the layout must contain every listed
    // id.
    target.toplbarText = Utils.findRequiredViewAsType(source, R.id.toplbarText, "field 'toplbarText'", TextView.class);
    target.user_name_txt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'user_name_txt'", TextView.class);
    target.user_emailid_txt = Utils.findRequiredViewAsType(source, R.id.user_emailid_txt, "field 'user_emailid_txt'", TextView.class);
    target.mySpoonserId = Utils.findRequiredViewAsType(source, R.id.mySpoonserId, "field 'mySpoonserId'", TextView.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    // profile_img is both a field and a click target, so it is looked up once as a View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'profile_img' and method 'attachmentLayout'");
    target.profile_img = Utils.castView(view, R.id.profile_img, "field 'profile_img'", SimpleDraweeView.class);
    view2131362017 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachmentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'setBackBtn'");
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_profile_btn, "method 'setUpdateUserData'");
    view2131362125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpdateUserData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfile target = this.target;
    // Guards against a second unbind after the fields and listeners have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toplbarText = null;
    target.user_name_txt = null;
    target.user_emailid_txt = null;
    target.mySpoonserId = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextPhoneNumber = null;
    target.editTextAddress = null;
    target.fullView = null;
    target.progressBar = null;
    target.profile_img = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous callbacks.
    view2131362017.setOnClickListener(null);
    view2131362017 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
  }
}
