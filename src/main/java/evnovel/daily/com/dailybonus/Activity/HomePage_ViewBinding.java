/*
 * Connects HomePage to its layout. The constructor looks up 26 required views, stores them in
 * HomePage's fields, and attaches 11 click listeners, each calling one HomePage method. btnBit,
 * BtnSubmit and addPoints are both fields and click targets; the other eight clickable views are
 * held only by this class. unbind clears all 26 fields and all 11 listeners, and may be called
 * only once. An id renamed in the layout, or a field or method renamed in HomePage, must be
 * renamed here too.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.navigation.NavigationView;

import pl.droidsonroids.gif.GifImageView;

public class HomePage_ViewBinding implements Unbinder {
  private HomePage target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener.
   */
  private View btnBitView;

  private View BtnSubmitView;

  private View addPointsView;

  private View profileLayoutView;

  private View buyConfirmView;

  private View buyCancelView;

  private View btnCancelView;

  private View btnConfirmView;

  private View menuButtonView;

  private View removeBtnView;

  private View addBtnView;

  public HomePage_ViewBinding(HomePage target) {
    // The decor view covers the whole window, so views inside the drawer and its navigation view
    // can be found from it as well.
    this(target, target.getWindow().getDecorView());
  }

  public HomePage_ViewBinding(final HomePage target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here: the nav_view id fills navigationView, and drawer_layout
    // fills drawer.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navRecycleView = Utils.findRequiredViewAsType(source, R.id.navRecycleView, "field 'navRecycleView'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The view is found once and used twice. castView stores it as the Button field btnBit and
    // throws if it is not a Button, and the same view gets the listener that calls clickBtn.
    view = Utils.findRequiredView(source, R.id.btnBit, "field 'btnBit' and method 'clickBtn'");
    target.btnBit = Utils.castView(view, R.id.btnBit, "field 'btnBit'", Button.class);
    btnBitView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", RelativeLayout.class);
    target.transBG = Utils.findRequiredViewAsType(source, R.id.transBG, "field 'transBG'", RelativeLayout.class);
    target.bottomDailog = Utils.findRequiredViewAsType(source, R.id.bottomDailog, "field 'bottomDailog'", RelativeLayout.class);
    // The id rrLayour fills the field bitDailog, and that view has to be a LinearLayout.
    target.bitDailog = Utils.findRequiredViewAsType(source, R.id.rrLayour, "field 'bitDailog'", LinearLayout.class);
    target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tvSuccessMessage, "field 'tvSuccessMessage'", TextView.class);
    target.cardViewConfirmpopUp = Utils.findRequiredViewAsType(source, R.id.cardViewConfirmpopUp, "field 'cardViewConfirmpopUp'", CardView.class);
    // BtnSubmit calls submitBtn; the similarly named setBtnSubmit belongs to btnConfirm further
    // down.
    view = Utils.findRequiredView(source, R.id.BtnSubmit, "field 'BtnSubmit' and method 'submitBtn'");
    target.BtnSubmit = Utils.castView(view, R.id.BtnSubmit, "field 'BtnSubmit'", Button.class);
    BtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
    target.toplbarText = Utils.findRequiredViewAsType(source, R.id.toplbarText, "field 'toplbarText'", TextView.class);
    target.setBidConfirmText = Utils.findRequiredViewAsType(source, R.id.setBidConfirmText, "field 'setBidConfirmText'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    // addPoints must be an ImageView; a click on it calls setPoints.
    view = Utils.findRequiredView(source, R.id.addPoints, "field 'addPoints' and method 'setPoints'");
    target.addPoints = Utils.castView(view, R.id.addPoints, "field 'addPoints'", ImageView.class);
    addPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPoints();
      }
    });
    target.addPointPopUp = Utils.findRequiredViewAsType(source, R.id.addPointPopUp, "field 'addPointPopUp'", CardView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.todayNumbers = Utils.findRequiredViewAsType(source, R.id.todayNumbers, "field 'todayNumbers'", TextView.class);
    target.bitValue = Utils.findRequiredViewAsType(source, R.id.bitValue, "field 'bitValue'", TextView.class);
    target.txt_lucky = Utils.findRequiredViewAsType(source, R.id.txt_lucky, "field 'txt_lucky'", TextView.class);
    // Fresco drawee views require Fresco.initialize to have run first, which DailyBonus.onCreate
    // does.
    target.sdvUserProfile = Utils.findRequiredViewAsType(source, R.id.sdvUserProfile, "field 'sdvUserProfile'", SimpleDraweeView.class);
    // The field gidFile must be a GifImageView from the pl.droidsonroids gif library.
    target.gidFile = Utils.findRequiredViewAsType(source, R.id.gidFile, "field 'gidFile'", GifImageView.class);
    // From here on, the clickable views are not stored on HomePage; only this class keeps them.
    view = Utils.findRequiredView(source, R.id.profileLayout, "method 'setProfile'");
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyConfirm, "method 'setBuyConfirm'");
    buyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuyConfirm();
      }
    });
    // buyCancel is paired with buyConfirm above, which calls setBuyConfirm.
    view = Utils.findRequiredView(source, R.id.buyCancel, "method 'buyCancel'");
    buyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCancel();
      }
    });
    // btnCancel calls cancelPopup, and btnConfirm below calls setBtnSubmit.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelPopup'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'setBtnSubmit'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSubmit();
      }
    });
    // menuButton calls setMenuButton; opening the drawer, if it happens, lies in that method.
    view = Utils.findRequiredView(source, R.id.menuButton, "method 'setMenuButton'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMenuButton();
      }
    });
    // removeBtn calls less_bid_less, and addBtn below calls addValue.
    view = Utils.findRequiredView(source, R.id.removeBtn, "method 'less_bid_less'");
    removeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.less_bid_less();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addValue'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addValue();
      }
    });
  }

  @Override
  public void unbind() {
    HomePage target = this.target;
    // A second unbind finds target already null and throws, so HomePage must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all of HomePage's bound fields are null, so HomePage code that reads them must
    // not run after unbind.
    target.navigationView = null;
    target.drawer = null;
    target.navRecycleView = null;
    target.recycleView = null;
    target.btnBit = null;
    target.fullView = null;
    target.transBG = null;
    target.bottomDailog = null;
    target.bitDailog = null;
    target.tvSuccessMessage = null;
    target.cardViewConfirmpopUp = null;
    target.BtnSubmit = null;
    target.toplbarText = null;
    target.setBidConfirmText = null;
    target.userName = null;
    target.emailId = null;
    target.addPoints = null;
    target.addPointPopUp = null;
    target.spinner = null;
    target.progressBar = null;
    target.point = null;
    target.todayNumbers = null;
    target.bitValue = null;
    target.txt_lucky = null;
    target.sdvUserProfile = null;
    target.gidFile = null;

    // Every stored view loses its listener, so a late click can no longer reach HomePage.
    btnBitView.setOnClickListener(null);
    btnBitView = null;
    BtnSubmitView.setOnClickListener(null);
    BtnSubmitView = null;
    addPointsView.setOnClickListener(null);
    addPointsView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    buyConfirmView.setOnClickListener(null);
    buyConfirmView = null;
    buyCancelView.setOnClickListener(null);
    buyCancelView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    removeBtnView.setOnClickListener(null);
    removeBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
