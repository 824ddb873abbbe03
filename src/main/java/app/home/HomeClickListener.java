package app.home;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Message;
import android.support.v4.media.session.g;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x3_2;
import androidx.media3.common.t0_2;
import androidx.media3.common.u0_2;
import androidx.media3.common.y0_2;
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
import com.fendenix.yaohs.main.page_home.wheel.view.WheelSurfView;
import com.fendenix.yaohs.main.page_min.information.InformationActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.adapter.BannerVideoHolder;
import com.fendenix.yaohs.module.goods.view.GDelZuheView;
import com.fendenix.yaohs.module.pay_new.pop.HomePlacePop;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.f_2;
import com.google.android.material.internal.n_2;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.google.android.material.textfield.m_2;
import com.google.android.material.textfield.p_2;
import com.google.common.base.Preconditions;
import com.google.common.collect.p2_2;
import com.gardevan.live.view.replay.ExoVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import action.ActionMode;
import screen.category.CategoryScreenFragment;
import dialog.TouchOutsideDialog;
import marquee.MarqueeAdapter;
import menu.MenuItemImpl;
import screenui.ScreenUi;
import session.UserSession;
import state.BackPressState;
import track.TrackTag;
import wheel.WheelDrawListener;

/**
 * One listener class serves many unrelated views; type picks the branch and the class that target
 * is cast to, and a mismatch throws ClassCastException on the click.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchViewFlipperView searchViewFlipperView = (SearchViewFlipperView) this.target;
                // A logged-in user gets no action; only logged-out taps open the item.
                if (!UserSession.isLogin(searchViewFlipperView.getContext())) {
                    searchViewFlipperView.openItem(false);
                }
                return;
            case 1:
                h_2 controller = (h_2) this.target;
                Message obtain = null;
                // The clicked view is matched against the three buttons; a button's message is
                // sent only when one is set for it.
                if (view == controller.i && controller.k != null) {
                    obtain = Message.obtain(controller.k);
                } else if (view == controller.l && controller.n != null) {
                    obtain = Message.obtain(controller.n);
                } else if (view == controller.o && controller.q != null) {
                    obtain = Message.obtain(controller.q);
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // The dismiss message is sent on every click, after any button message, so a
                // button tap always closes the dialog as well.
                controller.E.obtainMessage(1, controller.b).sendToTarget();
                return;
            case 2:
                ((ActionMode) this.target).finish();
                return;
            case 3:
                MenuItemImpl menuItemImpl = null;
                // With no presenter or no expanded item, nothing is collapsed.
                x3_2 presenter = ((Toolbar) this.target).M;
                if (presenter != null) {
                    menuItemImpl = presenter.b;
                }
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                }
                return;
            case 4:
                ((UpPassPop) this.target).dismiss();
                return;
            case 5:
                Register1Activity register1Activity = (Register1Activity) this.target;
                // The icon, the transformation and the flag are flipped together; if they are
                // changed apart the eye icon no longer matches what is shown.
                if (register1Activity.passwordVisible) {
                    register1Activity.passwordEyeImg.setImageResource(R.drawable.icon_login_psd_unscan);
                    register1Activity.passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = register1Activity.passwordEdt;
                    // Changing the transformation moves the cursor, so it is put back at the end
                    // of the text.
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
                ScreenUi screenUI = ((ManufactorFragment) this.target).getScreenUI();
                if (screenUI != null) {
                    ((GoodsListActivity) screenUI).fragmentNavigator.update(false, true);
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
                WheelDrawListener wheelDrawListener = wheelSurfView.drawListener;
                // With no draw listener set the click does nothing.
                if (wheelDrawListener != null) {
                    ImageView imageView = (ImageView) view;
                    ((WheelDrawAction) wheelDrawListener).draw();
                }
                return;
            case 9:
                InformationActivity.search((InformationActivity) this.target);
                return;
            case 10:
                CommonWebActivity.startWithTitle((QualActivity) this.target, "资质隐私协议", "https://appweb.company.example/#/zzsc");
                return;
            case 11:
                UpPassActivity upPassActivity = (UpPassActivity) this.target;
                // The flag works as a visibility toggle here: when true both fields are masked,
                // and then it is flipped.
                if (upPassActivity.submitting) {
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
                upPassActivity.submitting = !upPassActivity.submitting;
                return;
            case 12:
                ((GoodsDetailActivity) this.target).finish();
                return;
            case 13:
                BannerVideoHolder bannerVideoHolder = (BannerVideoHolder) this.target;
                ExoVideoView exoVideoView = bannerVideoHolder.video;
                // With no video attached the tap is ignored; otherwise it toggles between pause
                // and resume.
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
                g.A(gDelZuheView.getContext(), FullListActivity.class);
                return;
            case 15:
                ((HomePlacePop) this.target).hide();
                return;
            case 16:
                s_2 calendar = (s_2) this.target;
                // Switches between the year and day views; any other mode is left unchanged.
                if (calendar.f == r_2.YEAR) {
                    calendar.h(r_2.DAY);
                } else if (calendar.f == r_2.DAY) {
                    calendar.h(r_2.YEAR);
                }
                return;
            case 17:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                n_2 menuPresenter = (n_2) this.target;
                f_2 menuAdapter = menuPresenter.e;
                if (menuAdapter != null) {
                    // The adapter flag is raised while the item is handled and always cleared
                    // afterwards, so updates made during selection are held until then.
                    menuAdapter.c = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean selected = menuPresenter.c.q(itemData, menuPresenter, 0);
                boolean updateNeeded;
                // The checked item is moved only when the item is checkable and the menu handled
                // the selection.
                if (itemData != null && itemData.isCheckable() && selected) {
                    menuPresenter.e.b(itemData);
                    updateNeeded = true;
                } else {
                    updateNeeded = false;
                }
                menuAdapter = menuPresenter.e;
                if (menuAdapter != null) {
                    menuAdapter.c = false;
                }
                if (updateNeeded) {
                    // The menu is refreshed only after the flag is cleared, so the refresh is not
                    // held back.
                    menuPresenter.h(false);
                }
                return;
            case 18:
                itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                // The item is marked checked only when the menu did not consume the action.
                if (!navigationBarMenuView.s.q(itemData, navigationBarMenuView.r, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 19:
                m_2 endIconDelegate = (e_2) this.target;
                // A null edit text throws NullPointerException here; a null Editable is skipped.
                Editable text = endIconDelegate.a.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout textInputLayout = endIconDelegate.a;
                // The end icon state is refreshed after clearing so it matches the now empty
                // field.
                textInputLayout.k(textInputLayout.l0, textInputLayout.n0);
                return;
            case 20:
                l_2 dropdownDelegate = (l_2) this.target;
                l_2.d(dropdownDelegate, (AutoCompleteTextView) dropdownDelegate.a.getEditText());
                return;
            case 21:
                p_2 passwordDelegate = (p_2) this.target;
                EditText editText7 = passwordDelegate.a.getEditText();
                if (editText7 != null) {
                    // The selection end is saved before the transformation changes, because
                    // changing it resets the cursor; a negative value means no selection and is
                    // not restored.
                    int selectionEnd = editText7.getSelectionEnd();
                    if (p_2.d(passwordDelegate)) {
                        editText7.setTransformationMethod(null);
                    } else {
                        editText7.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText7.setSelection(selectionEnd);
                    }
                    TextInputLayout textInputLayout2 = passwordDelegate.a;
                    textInputLayout2.k(textInputLayout2.l0, textInputLayout2.n0);
                }
                return;
            case 22:
                MarqueeView marqueeView = (MarqueeView) this.target;
                if (marqueeView.b != null) {
                    MarqueeAdapter marqueeAdapter = marqueeView.a;
                    // An empty or missing adapter, or no child views, reports a click with null
                    // view and null item rather than indexing an empty list.
                    if (marqueeAdapter == null || marqueeAdapter.items == null || marqueeAdapter.items.size() == 0 || marqueeView.getChildCount() == 0) {
                        marqueeView.b.b(null, null);
                    } else {
                        marqueeView.b.b(marqueeView.getCurrentView(), marqueeView.a.items.get(marqueeView.getDisplayedChild()));
                    }
                }
                return;
            case 23:
                TouchOutsideDialog touchOutsideDialog = (TouchOutsideDialog) this.target;
                if (touchOutsideDialog.cancelable && touchOutsideDialog.isShowing()) {
                    // The theme attribute is read once and cached, with true as the default when
                    // it is not set.
                    if (!touchOutsideDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = touchOutsideDialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        touchOutsideDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        touchOutsideDialog.canceledOnTouchOutsideSet = true;
                    }
                    // A dialog that cannot be cancelled, or is not showing, ignores touches
                    // outside.
                    if (touchOutsideDialog.canceledOnTouchOutside) {
                        touchOutsideDialog.cancel();
                    }
                }
                return;
            case 24:
                ScreenUi screenUI2 = ((CategoryScreenFragment) this.target).getScreenUI();
                if (screenUI2 != null) {
                    GoodsListActivity goodsListActivity = (GoodsListActivity) screenUI2;
                    // The fragments are reset before the navigator reloads, so the reload builds
                    // fresh ones.
                    goodsListActivity.resetFragments();
                    goodsListActivity.fragmentNavigator.reload(false, null, true);
                }
                return;
            case 25:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView disableView = trackSelectionView.c;
                HashMap overrides = trackSelectionView.g;
                // The disable and default views each clear all overrides; the flag l records which
                // of the two was chosen.
                if (view == disableView) {
                    trackSelectionView.l = true;
                    overrides.clear();
                } else if (view == trackSelectionView.d) {
                    trackSelectionView.l = false;
                    overrides.clear();
                } else {
                    trackSelectionView.l = false;
                    // Track rows must carry a TrackTag; a missing tag throws NullPointerException.
                    TrackTag trackTag = (TrackTag) Preconditions.checkNotNull(view.getTag());
                    t0_2 trackGroup = trackTag.group.b;
                    u0_2 override = (u0_2) overrides.get(trackGroup);
                    int trackIndex = trackTag.trackIndex;
                    if (override == null) {
                        // If several overrides are not allowed, a new group replaces the others.
                        if (!trackSelectionView.i && !overrides.isEmpty()) {
                            overrides.clear();
                        }
                        overrides.put(trackGroup, new u0_2(trackGroup, p2_2.of(Integer.valueOf(trackIndex))));
                    } else {
                        ArrayList trackIndices = new ArrayList<>(override.b);
                        boolean checked = ((CheckedTextView) view).isChecked();
                        y0_2 trackGroupInfo = trackTag.group;
                        boolean adaptive = trackSelectionView.h && trackGroupInfo.c;
                        // a checked track may be unchecked only when more than one track can stay selected
                        boolean removable = adaptive || trackSelectionView.i && trackSelectionView.f.size() > 1;
                        // Removing the last index drops the group's override entirely instead of
                        // keeping an empty list.
                        if (checked && removable) {
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                overrides.remove(trackGroup);
                            } else {
                                overrides.put(trackGroup, new u0_2(trackGroup, trackIndices));
                            }
                        } else if (!checked) {
                            if (adaptive) {
                                trackIndices.add(Integer.valueOf(trackIndex));
                                overrides.put(trackGroup, new u0_2(trackGroup, trackIndices));
                            } else {
                                overrides.put(trackGroup, new u0_2(trackGroup, p2_2.of(Integer.valueOf(trackIndex))));
                            }
                        }
                    }
                }
                // The views are refreshed after every branch so the check marks follow the
                // overrides.
                trackSelectionView.a();
                return;
            case 26:
                LiveShopView liveShopView = (LiveShopView) this.target;
                liveShopView.getClass();
                try {
                    // 0 is View.VISIBLE and 8 is View.GONE; on error the view is hidden.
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

    public HomeClickListener(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }
}
