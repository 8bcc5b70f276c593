/*
 * Connects RegistrationActivity's five input fields, root layout and spinner to their layout ids,
 * and sends clicks on the create-account button to setBtnCreateAccount. The button is kept so
 * unbind can remove its listener after clearing the activity's view fields; unbind may run only
 * once.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View view2131361863;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Single-argument form: looks views up from the window's decor view, which needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    // The field etEmail is bound to the id etEmailAddress and etPhoneNumber to phoneNumber, so
    // renaming either id in the layout means changing it here too.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmail'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etSponsorId = Utils.findRequiredViewAsType(source, R.id.etSponsorId, "field 'etSponsorId'", EditText.class);
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'setBtnCreateAccount'");
    view2131361863 = view;
    // Debounced listener that calls the activity's validation method; the anonymous listener
    // refers to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnCreateAccount();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.etSponsorId = null;
    target.fullView = null;
    target.progressBar = null;

    view2131361863.setOnClickListener(null);
    view2131361863 = null;
  }
}
