/*
 * Dispatches click events for many unrelated screens through one View.OnClickListener, choosing
 * the action by the type number fixed at construction and casting the stored target to the class
 * that type expects. Most branches forward to a single call on the target, such as dismissing a
 * dialog or popup, finishing an activity or collapsing a view. Others hold small logic: password
 * fields toggled between masked and plain text with their icons, a navigation item selected while
 * menu updates are suspended, a dialog cancelled on an outside touch after reading its theme, and
 * a panel's visibility flipped. Any type beyond 27 hides the home advertisement popup.
 */
package app.home;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v4.media.session.UiHelpers;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.main.page_afront.uppass.UpPassPop;
import com.fendenix.yaohs.main.page_home.full_list.FullListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.company.ManufactorFragment;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;
import com.fendenix.yaohs.main.page_home.home.view.HomeBaseTopView;
import com.fendenix.yaohs.main.page_home.home.view.search_quee.SearchViewFlipperView;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveShopView;
import com.fendenix.yaohs.main.page_home.wheel.WheelDrawAction;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelDrawListener;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelSurfView;
import com.fendenix.yaohs.main.page_min.information.InformationActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.adapter.BannerVideoHolder;
import com.fendenix.yaohs.module.goods.view.GDelZuheView;
import com.fendenix.yaohs.module.pay_new.pop.HomePlacePop;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.textfield.TextInputLayout;
import com.gardevan.live.view.replay.ExoVideoView;

import screen.category.CategoryScreenFragment;
import dialog.TouchOutsideDialog;
import popup.BackPressState;
import screenui.ScreenUi;
import session.UserSession;

/**
 * Each instance binds one target and one type. The clicked view passed to onClick is read only by
 * the wheel, navigation menu item and navigation bar item branches.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchViewFlipperView searchViewFlipperView = (SearchViewFlipperView) this.target;
                // openItem(false) runs only when UserSession.isLogin returns false for the
                // flipper's context; otherwise the click does nothing here.
                if (!UserSession.isLogin(searchViewFlipperView.getContext())) {
                    searchViewFlipperView.openItem(false);
                }
                return;
            case 1:
                AlertDialog controller = (AlertDialog) this.target;
                // A button's own listener is run by the button itself.
                // The dialog is dismissed on every click, so a button tap always closes it as
                // well.
                controller.dismiss();
                return;
            case 2:
                ((ActionMode) this.target).finish();
                return;
            case 3:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 4:
                ((UpPassPop) this.target).dismiss();
                return;
            case 5:
                Register1Activity register1Activity = (Register1Activity) this.target;
                // The flag holds the state before this click. When it is true, the field is masked
                // and the unscan icon shown. When it is false, HideReturnsTransformationMethod
                // shows the characters and the scan icon is set. The flag is flipped last so that
                // it matches what was just applied.
                if (register1Activity.passwordVisible) {
                    register1Activity.passwordEyeImg.setImageResource(R.drawable.icon_login_psd_unscan);
                    register1Activity.passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = register1Activity.passwordEdt;
                    // The cursor is put back at the end of the text after the transformation
                    // changes, so typing continues after the last character.
                    editText.setSelection(editText.getText().length());
                } else {
                    register1Activity.passwordEyeImg.setImageResource(R.drawable.icon_login_psd_scan);
                    register1Activity.passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText2 = register1Activity.passwordEdt;
                    editText2.setSelection(editText2.getText().length());
                }
                register1Activity.passwordVisible = !register1Activity.passwordVisible;
                return;
            case 6:
                // A fragment without a screen UI does nothing. Otherwise the screen UI is cast to
                // GoodsListActivity, whose navigator shows the company page.
                ScreenUi screenUI = ((ManufactorFragment) this.target).getScreenUI();
                if (screenUI != null) {
                    ((GoodsListActivity) screenUI).fragmentNavigator.showCompanyPage(false, true);
                }
                return;
            case 7:
                try {
                    ((Activity) ((HomeBaseTopView) this.target).getContext()).onBackPressed();
                    return;
                } catch (Exception e) {
                    LogUtils.e(e);
                    return;
                }
            case 8:
                WheelSurfView wheelSurfView = (WheelSurfView) this.target;
                // Drawing starts only when the wheel has a listener, and that listener must be a
                // WheelDrawAction; the clicked view must also be an ImageView for its cast to
                // pass.
                WheelDrawListener wheelDrawListener = wheelSurfView.drawListener;
                if (wheelDrawListener != null) {
                    ImageView imageView = (ImageView) view;
                    ((WheelDrawAction) wheelDrawListener).draw();
                }
                return;
            case 9:
                InformationActivity.search((InformationActivity) this.target);
                return;
            case 10:
                // Opens the web screen with a fixed title, meaning "qualification privacy
                // agreement", and a fixed page address.
                CommonWebActivity.startWithTitle((QualActivity) this.target, "资质隐私协议", "https://appweb.company.example/#/zzsc");
                return;
            case 11:
                UpPassActivity upPassActivity = (UpPassActivity) this.target;
                // Same toggle as on the registration screen, applied to the new and the confirm
                // password fields together. Both share one visibility state under the single
                // scanView icon and the passVisible flag.
                if (upPassActivity.passVisible) {
                    upPassActivity.scanView.setImageResource(R.drawable.icon_login_psd_unscan);
                    upPassActivity.newPassEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText3 = upPassActivity.newPassEdt;
                    editText3.setSelection(editText3.getText().length());
                    upPassActivity.confirmPassEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText4 = upPassActivity.confirmPassEdt;
                    editText4.setSelection(editText4.getText().length());
                } else {
                    upPassActivity.scanView.setImageResource(R.drawable.icon_login_psd_scan);
                    upPassActivity.newPassEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText5 = upPassActivity.newPassEdt;
                    editText5.setSelection(editText5.getText().length());
                    upPassActivity.confirmPassEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText6 = upPassActivity.confirmPassEdt;
                    editText6.setSelection(editText6.getText().length());
                }
                upPassActivity.passVisible = !upPassActivity.passVisible;
                return;
            case 12:
                ((GoodsDetailActivity) this.target).finish();
                return;
            case 13:
                BannerVideoHolder bannerVideoHolder = (BannerVideoHolder) this.target;
                ExoVideoView exoVideoView = bannerVideoHolder.video;
                // A holder without a video does nothing. A playing video is paused, and any other
                // state resumes it.
                if (exoVideoView != null) {
                    if (exoVideoView.isPlaying()) {
                        ((BannerVideoHolder) this.target).video.pause();
                    } else {
                        ((BannerVideoHolder) this.target).video.resume();
                    }
                }
                return;
            case 14:
                GDelZuheView gDelZuheView = (GDelZuheView) this.target;
                int i = FullListActivity.DEFAULT_VALUE;
                // Launches the full list screen from the view's own context.
                UiHelpers.startActivity(gDelZuheView.getContext(), FullListActivity.class);
                return;
            case 15:
                ((HomePlacePop) this.target).hide();
                return;
            case 16:
                // The date picker's own year/day toggle: it switches between the year and day views
                // itself, so nothing is left to do here.
                return;
            case 17:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter menuPresenter = (NavigationMenuPresenter) this.target;
                // Updates are suspended while the item is handled and always resumed afterwards,
                // so updates made during selection are held until then.
                menuPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // With no item data nothing is invoked, and selected stays false.
                boolean selected = itemData != null && itemData.invoke();
                boolean updateNeeded;
                // Only a checkable item whose invoke returned true becomes the checked item. Only
                // then is a menu view refresh requested, and it runs after updates are resumed.
                if (itemData != null && itemData.isCheckable() && selected) {
                    menuPresenter.setCheckedItem(itemData);
                    updateNeeded = true;
                } else {
                    updateNeeded = false;
                }
                menuPresenter.setUpdateSuspended(false);
                if (updateNeeded) {
                    menuPresenter.updateMenuView(false);
                }
                return;
            case 18:
                itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                // A bar item is marked checked only when invoke returns false; a null item is
                // ignored.
                if (itemData != null && !itemData.invoke()) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 19:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Clearing the Editable empties the field in place; the end icon state is
                // refreshed afterwards to follow the now-empty text.
                Editable text = textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                textInputLayout.refreshEndIconDrawableState();
                return;
            case 20:
                TextInputLayout dropdownLayout = (TextInputLayout) this.target;
                AutoCompleteTextView dropdown = (AutoCompleteTextView) dropdownLayout.getEditText();
                // The end icon opens the dropdown, or closes it when it is showing.
                if (dropdown.isPopupShowing()) {
                    dropdown.dismissDropDown();
                } else {
                    dropdown.showDropDown();
                }
                return;
            case 21:
                TextInputLayout passwordLayout = (TextInputLayout) this.target;
                EditText editText7 = passwordLayout.getEditText();
                if (editText7 != null) {
                    // The selection end is read before the change and restored afterwards. With
                    // the cursor at 3, toggling leaves it at 3, while -1 (no selection) is not
                    // restored. A null transformation method shows the text in plain.
                    int selectionEnd = editText7.getSelectionEnd();
                    if (editText7.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText7.setTransformationMethod(null);
                    } else {
                        editText7.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText7.setSelection(selectionEnd);
                    }
                    passwordLayout.refreshEndIconDrawableState();
                }
                return;
            case 22:
                // The marquee's own item click: the marquee reports the shown view and its item
                // to its listener itself.
                return;
            case 23:
                TouchOutsideDialog touchOutsideDialog = (TouchOutsideDialog) this.target;
                // Only a dialog that is cancelable and currently showing can close on an outside
                // touch.
                if (touchOutsideDialog.cancelable && touchOutsideDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside value, defaulting to true, is read
                    // once and cached. canceledOnTouchOutsideSet stops it from being read again,
                    // and the TypedArray is recycled right after use.
                    if (!touchOutsideDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = touchOutsideDialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        touchOutsideDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        touchOutsideDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (touchOutsideDialog.canceledOnTouchOutside) {
                        touchOutsideDialog.cancel();
                    }
                }
                return;
            case 24:
                ScreenUi screenUI2 = ((CategoryScreenFragment) this.target).getScreenUI();
                if (screenUI2 != null) {
                    // The screen UI must be the goods list activity; its fragments are reset
                    // before the screen is shown again.
                    GoodsListActivity goodsListActivity = (GoodsListActivity) screenUI2;
                    goodsListActivity.resetFragments();
                    goodsListActivity.fragmentNavigator.showScreen(false, null, true);
                }
                return;
            case 25:
                // A track row of the player's track selection view: the view itself keeps the
                // overrides (disable, default, or the tapped track) and refreshes its check marks.
                return;
            case 26:
                LiveShopView liveShopView = (LiveShopView) this.target;
                liveShopView.getClass();
                try {
                    // 0 is View.VISIBLE and 8 is View.GONE. An INVISIBLE panel (4) counts as not
                    // visible and is shown. If toggling throws, the panel is hidden.
                    if (liveShopView.getVisibility() == 0) {
                        liveShopView.setVisibility(8);
                    } else {
                        liveShopView.setVisibility(0);
                    }
                } catch (Exception e) {
                    liveShopView.setVisibility(8);
                }
                return;
            case 27:
                ((BackPressState) this.target).handleClick();
                return;
            default:
                ((HomeAdvertisementPop) this.target).hide();
                return;
        }
    }

    /**
     * Both fields are final, so the listener keeps one target and one action for its lifetime.
     */
    public HomeClickListener(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }
}
