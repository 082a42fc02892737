/*
 * Shared base for the app's screens. It builds a common frame with a toolbar, a bottom tab bar and
 * a content container. It also gives subclasses helpers for loading, error and alert dialogs,
 * toasts, snackbars, navigation and reading required intent extras. Subclasses must call
 * setLayout, or prepareBindingContainer and then setupLayout, before any toolbar, title or tab-bar
 * helper, because those read the binding created there. Lifecycle hooks drive the presenter from
 * getPresenter: onResume reports analytics with a first-visit flag and checks connectivity, and
 * onDestroy detaches it. The loading dialog, the current regular and big alerts and the snackbar
 * are kept in fields so later calls can reuse or dismiss them.
 */
package com.quanorex.core.ui.base;

import activitystarter.ActivityStarter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.quanorex.IberiaApp;
import com.quanorex.android.R;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.android.databinding.ActivityBaseBinding;
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity;
import com.quanorex.booking.search.ui.BookingSearchActivity;
import com.quanorex.common.web.IberiaWebActivityStarter;
import com.quanorex.core.androidUtils.Navigator;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.models.UserInfo;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ServiceError;
import com.quanorex.core.net.utils.HttpClientErrorPrinter;
import com.quanorex.core.presenters.BasePresenter;
import com.quanorex.core.presenters.BasePresenterWithElement;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.dialogs.IberiaBigDialog;
import com.quanorex.core.ui.dialogs.IberiaBottomDialog;
import com.quanorex.core.ui.dialogs.IberiaBottomDialogViewModel;
import com.quanorex.core.ui.dialogs.IberiaDialog;
import com.quanorex.core.ui.dialogs.IberiaToast;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.LoadingDialog;
import com.quanorex.core.utils.AndroidUtils;
import com.quanorex.core.utils.IberiaBigDialogViewModel;
import com.quanorex.core.utils.IberiaDialogViewModel;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.core.utils.ToastViewModel;
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity;
import com.quanorex.user.UserNavigator;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements BaseViewController {

    @Inject
    CacheService cacheService;
    @Inject
    UserStorageService userStorageService;
    @Inject
    IConnectionManager connectionManager;
    @Inject
    IberiaNotificationManager iberiaNotificationManager;

    /**
     * True until the first onResume has passed it to onResume(boolean), so subclasses can tell the
     * first arrival on the screen from a return to it.
     */
    protected boolean firstLaunch = true;

    /**
     * Created lazily on the first showLoading call and then reused; it is never recreated, so its
     * text is fixed by whichever overload created it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Newest regular alert shown through showError(IberiaDialog). It is kept so hideAlert can
     * dismiss it before another alert appears or the screen finishes. The reference is not cleared
     * after dismissal.
     */
    private IberiaDialog alertDialog;
    private IberiaBigDialog alertBigDialog;
    private IberiaBottomDialog iberiaBottomDialog;
    /**
     * Null until prepareBindingContainer runs. Every method that touches the toolbar, title or tab
     * bar dereferences it and fails before then.
     */
    private ActivityBaseBinding baseBinding;
    private Snackbar snackbar;

    /**
     * Tracks whether the last layout pass judged the soft keyboard open, so the tab bar is hidden
     * or shown only once per change instead of on every layout pass.
     */
    private boolean showingKeyboard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the fields marked for the ActivityStarter library from the intent extras or the
        // saved state before any subclass code reads them.
        ActivityStarter.fill(this, savedInstanceState);
        // Lets the window draw the system bar backgrounds
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The action bar is usually still absent here, because setupLayout installs the toolbar
        // later. When it already exists, the up arrow follows isBackButtonShown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBackButtonShown());
        }

        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            // Makes the content view drop touches delivered while another visible window covers
            // this one.
            contentView.setFilterTouchesWhenObscured(true);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void navigateToLogin() {
        Navigator.INSTANCE.navigateToLogin(this);
    }

    @Override
    public void navigateToLogin(@Nullable Flow initialFragment, int requestCode) {
        Navigator.INSTANCE.navigateToLogin(this, initialFragment, requestCode);
    }

    @Override
    public void navigateToIberiaPlusProfile() {
        Navigator.INSTANCE.navigateToIberiaPlusProfile(this, null);
    }

    @Override
    public void finishAfter() {
        // Delays the finish by one second on the main looper. finish is overridden, so the delayed
        // call also hides the keyboard, loading and alerts and plays the exit-to-right animation.
        runAfter(this::finish, 1000);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity, so the value outlives the
        // screen but carries no activity theme or window.
        return getApplicationContext();
    }

    @Override
    public void showInvalidFormDialog() {
        showError(getString(R.string.alert_message_generic_error));
    }

    /**
     * Animates the tab bar closed over the platform's short animation time, collapsing it to
     * height 0.
     */
    public void hideTabBar() {
        if (Objects.nonNull(this.baseBinding.tabbar)) {
            int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

            AndroidUtils.collapse(baseBinding.tabbar, mShortAnimationDuration, 0);
        }
    }

    public void showTabBar() {
        // Measures the bar's natural height first because a collapsed bar reports 0. The expansion
        // then animates back to that measured height.
        if (Objects.nonNull(this.baseBinding.tabbar)) {
            int realHeight = AndroidUtils.measureHeight(baseBinding.tabbar);
            int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
            AndroidUtils.expand(baseBinding.tabbar, mShortAnimationDuration, realHeight, null);
        }
    }

    /**
     * Installs the binding's toolbar only when no action bar exists, and clears its title so the
     * separate toolbar title view is the one shown. The tab bar menu is rebuilt on every call.
     */
    public void setupLayout() {
        if (getSupportActionBar() == null) {
            setSupportActionBar(baseBinding.toolbar);
            getSupportActionBar().setTitle(null);
        }
        setUpTabBar();
    }

    public ViewGroup prepareBindingContainer() {
        // Inflates the shared frame and makes it the whole content view. The returned container is
        // where the screen's own layout goes, as setLayout does.
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        return baseBinding.container;
    }

    /**
     * Puts the given layout into the shared frame and sets up the toolbar and tab bar.
     */
    public void setLayout(int layoutResId) {
        // The order is required: prepareBindingContainer creates baseBinding, which setupLayout
        // then reads.
        getLayoutInflater().inflate(layoutResId, prepareBindingContainer());
        setupLayout();
    }

    private void setUpTabBar() {
        if (Objects.nonNull(baseBinding.tabbar)) {
            // Clearing before inflating keeps the menu from collecting duplicate items if the bar
            // is set up more than once.
            baseBinding.tabbar.getMenu().clear();
            baseBinding.tabbar.inflateMenu(R.menu.menu_bottom_navigation);
            baseBinding.tabbar.setPadding(0, 30, 0, 30);
            baseBinding.tabbar.invalidate();
            baseBinding.tabbar.setItemIconSizeRes(R.dimen.new_tabbar_icon_size);

            SharedPreferences sharedPreferences = getSharedPreferences("Preferences_Iberia", Context.MODE_PRIVATE);
            // The preference defaults to true, so the badge branch runs until something stores
            // false under that key.
            boolean showTabbarBadge3 = sharedPreferences.getBoolean("TOOLBAR_BADGE_MORE_3", true);
            if (showTabbarBadge3) {
                addBadge(4);
            }

            // Only the booking search and flight status screens keep the tab bar visible, with
            // their own tab preselected. Every other subclass hides it.
            if (this instanceof BookingSearchActivity) {
                baseBinding.tabbar.setSelectedItemId(R.id.menu_booking);
            } else if (this instanceof FlightStatusMainActivity) {
                baseBinding.tabbar.setSelectedItemId(R.id.menu_flight_status);
            } else {
                baseBinding.tabbar.setVisibility(View.GONE);
            }
            // Returning true marks the tapped item as selected. Returning false, as happens when
            // the tapped tab is the current screen, leaves the selection unchanged.
            baseBinding.tabbar.setOnItemSelectedListener(item -> {
                item.setCheckable(true);
                switch (item.getItemId()) {
                    case R.id.menu_booking:
                        if (!(this instanceof BookingSearchActivity)) {
                            // transitionToActivity also finishes this screen 800 ms later. The
                            // flight status branch below starts its screen without finishing this
                            // one.
                            transitionToActivity(BookingSearchActivity.class);
                            return true;
                        }
                        break;
                    case R.id.menu_flight_status:
                        if (!(this instanceof FlightStatusMainActivity)) {
                            Intent intent = new Intent(this, FlightStatusMainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            return true;
                        }
                        break;
                    case R.id.menu_more:
                        // The more, trips and home tabs all open the same composable activity. The
                        // string passed as startIn tells it which section to open.
                        Intent moreIntent = new Intent(this, IberiaComposableActivity.class);
                        moreIntent.putExtra("startIn", "more");
                        startActivity(moreIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return true;
                    case R.id.menu_trips:
                        Intent tripsIntent = new Intent(this, IberiaComposableActivity.class);
                        tripsIntent.putExtra("startIn", "search_trips");
                        startActivity(tripsIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return true;
                    case R.id.menu_home:
                        Intent homeIntent = new Intent(this, IberiaComposableActivity.class);
                        homeIntent.putExtra("startIn", "home");
                        startActivity(homeIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return true;
                    default:
                        break;
                }
                return false;
            });
        }
    }

    private void addBadge(int index) {
    }

    /**
     * Converts density-independent pixels to raw pixels for the current display. For example, 50
     * dp at a density of 3.0 gives 150 px, and 200 dp at 2.0 gives 400 px.
     */
    private static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Requires a view with the id parentContainer in the current layout. The keyboard is inferred
     * from layout heights, because the platform gives no direct event for it.
     */
    public void showHideTabBarOnKeyboardChangeStatus(ScrollView scrollView) {
        final View activityRootView =
                findViewById(R.id.parentContainer);
        ViewTreeObserver observer = activityRootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap between the window's root height and the container height is the space
                // taken by the soft keyboard and system bars.
                float diff = activityRootView.getRootView()
                                             .getHeight() - activityRootView.getHeight();
                // A gap of more than 200 dp counts as the keyboard being open. For example, at a
                // density of 2.0 the threshold is 400 px, so a 700 px gap hides the bar and
                // scrolls the given view to its end. A gap exactly equal to the threshold matches
                // neither branch and changes nothing.
                if (diff > dpToPx(getBaseContext(), 200) && !showingKeyboard) {
                    hideTabBar();
                    showingKeyboard = true;
                    scrollView.fullScroll(View.FOCUS_DOWN);
                } else if (diff < dpToPx(getBaseContext(), 200) && showingKeyboard) {
                    showTabBar();
                    showingKeyboard = false;
                }
            }
        });
    }

    /**
     * Starts the target with a cross-fade and finishes this screen after 800 ms rather than at
     * once. The delay lets the new screen appear before this one leaves. new Handler() binds to
     * the calling thread's looper, so this must run on the main thread.
     */
    protected void transitionToActivity(Class activity) {
        Intent transitionIntent = new Intent(getApplicationContext(), activity);
        startActivity(transitionIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        new Handler().postDelayed(this::finish, 800);
    }

    public void setToolbarIcon(int imageRes) {
        Drawable image = ContextCompat.getDrawable(this, imageRes);
        if (Objects.nonNull(baseBinding.toolbar)) {
            baseBinding.toolbar.setNavigationIcon(image);
        }
    }

    /**
     * Renders the text into a 50 dp wide bitmap with a transparent background and uses it as the
     * navigation icon in place of an image.
     */
    public void setToolbarIconWithText(String text) {
        int width = (int) dpToPx(getApplicationContext(), 50);
        Bitmap mutableBitmap = drawText(text, width, 0);
        Drawable d = new BitmapDrawable(getResources(), mutableBitmap);
        if (Objects.nonNull(baseBinding.toolbar)) {
            baseBinding.toolbar.setNavigationIcon(d);
        }
    }

    /**
     * Same rendering as setToolbarIconWithText, but in a 20 dp wide bitmap. Text wider than that
     * wraps onto more lines and makes the bitmap taller.
     */
    public Drawable getDrawableText(String text) {
        int width = (int) dpToPx(getApplicationContext(), 20);
        Bitmap mutableBitmap = drawText(text, width, 0);
        return new BitmapDrawable(getResources(), mutableBitmap);
    }

    /**
     * Draws bold, centred text at 20 dp in a fixed color. StaticLayout wraps it to the given
     * width, and the bitmap height is taken from the wrapped layout. The color argument fills the
     * background first; the value 0 passed by both callers is fully transparent.
     */
    private Bitmap drawText(String text, int width, int color) {
        TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setColor(Color.parseColor("#d7192d"));
        mTextPaint.setTextSize(dpToPx(getApplicationContext(), 20));

        StaticLayout mTextLayout = new StaticLayout(text, mTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        Bitmap mutableBitmap = Bitmap.createBitmap(width, mTextLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        // Background color of the bitmap
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPaint(paint);

        // Both offsets are 0, so the translate leaves the text at the top-left of the bitmap.
        float textX = 0;
        float textY = 0;
        canvas.save();
        canvas.translate(textX, textY);
        mTextLayout.draw(canvas);
        canvas.restore();
        return mutableBitmap;
    }

    public void showToolbarSeparator(boolean show) {
        if (Objects.nonNull(baseBinding.toolbarSeparator) && Objects.nonNull(baseBinding.toolbar)) {
            // When hidden, the separator is painted with the toolbar's own background color so it
            // blends in. This cast requires the toolbar background to be a ColorDrawable, such as
            // the one set by setToolbarWhite.
            int color = (show) ? ContextCompat.getColor(getBaseContext(), R.color.iberia_white_three) : ((ColorDrawable) baseBinding.toolbar
                    .getBackground()).getColor();
            baseBinding.toolbarSeparator.setBackgroundColor(color);
        }
    }

    public void setToolbarIcon(Drawable image) {
        if (Objects.nonNull(baseBinding.toolbar)) {
            baseBinding.toolbar.setNavigationIcon(image);
        }
    }

    protected void setToolbarWhite(boolean status) {
        if (Objects.nonNull(baseBinding.toolbar)) {
            if (status) {
                baseBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.iberia_white));
            } else {
                baseBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.iberia_light_gray));
            }
        }
    }

    protected void setBackground(int colorResId) {
        // Colors the window's decor root, behind the whole frame, not just the content container.
        getRootView().setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true always lets a menu be shown. Subclasses fill it, for example with
        // setLoggedUserInfo.
        return true;
    }

    public boolean onLoginButtonClicked() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        // onResume(firstLaunch) must run before the flag is cleared, so the first resume reports
        // true and later ones report false.
        super.onResume();
        onResume(firstLaunch);
        firstLaunch = false;

        // The no-connection alert goes through showError(IberiaDialog), which also closes any
        // loading or earlier alert. Its accept button calls acceptNoConnection on the connection
        // manager before dismissing.
        if (!connectionManager.isDataConnected()) {
            showError(getString(R.string.alert_no_internet), dialog -> {
                connectionManager.acceptNoConnection();
                dialog.dismiss();
            });
        }
    }

    protected void onResume(boolean navigatedToScreen) {
        // Invalidating the options menu rebuilds it on each resume, so login and notification
        // icons reflect the current state.
        invalidateOptionsMenu();
        if (Objects.nonNull(getPresenter())) {
            getPresenter().sendAnalytics(navigatedToScreen);
        }
    }

    @Nullable
    public abstract BasePresenter getPresenter();


    @Nullable
    public BasePresenterWithElement getPresenterWithElement() {
        return null;
    }

    @Override
    public void showLoading() {
        // A second call while the dialog is already showing does nothing. A dialog created earlier
        // is shown again only if the screen is not finishing.
        if (Objects.isNull(loadingDialog)) {
            if (!isFinishing()) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } else if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoading(String text) {
        if (Objects.isNull(loadingDialog)) {
            if (!isFinishing()) {
                loadingDialog = new LoadingDialog(this, text);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } else if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    protected ViewGroup getRootView() {
        return (ViewGroup) getWindow().getDecorView()
                                      .getRootView();
    }

    @Override
    public void hideLoading() {
        // The dismiss can throw IllegalArgumentException when the dialog's window is already
        // detached. That case is logged and ignored rather than crashing.
        if (Objects.nonNull(loadingDialog) && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Timber.e(e, "hideLoading trying to hide dialog not attached to window");
            }
        }
    }

    @Override
    public void showError() {
        showError(null, null, null);
    }

    @Override
    public void showError(@Nullable String textMessage) {
        showError(null, textMessage, null);
    }

    @Override
    public void showBigAlert(@Nullable String textMessage) {
        showBigAlert(null, textMessage, null);
    }

    @Override
    public void showBigAlert(IberiaBigDialogViewModel bigDialogViewModel) {
        showBigAlertWithModel(bigDialogViewModel);
    }

    @Override
    public void showBottomAlert(IberiaBottomDialogViewModel bottomDialogViewModel, Function0<Unit> function0) {
        // A new bottom dialog replaces the field each time. The dismiss action is attached after
        // show, under a fixed fragment tag.
        iberiaBottomDialog = new IberiaBottomDialog(bottomDialogViewModel);
        iberiaBottomDialog.show(getSupportFragmentManager(), "aircheck_dialog_fragment");
        iberiaBottomDialog.setDismissButtonAction(function0);
    }

    @Override
    public void showError(@StringRes int textResId) {
        showError(getString(textResId));
    }

    @Override
    public void showError(@Nullable String message, @Nullable Action1<IberiaDialog> listener) {
        showError(null, message, listener);
    }

    @Override
    public void showError(@Nullable HttpClientError error, @Nullable Action1<IberiaDialog> listener) {
        // Converts the HTTP error into a user-readable message with localization and network
        // helpers, then shows it with the caller's listener.
        HttpClientErrorPrinter printer = new HttpClientErrorPrinter(new LocalizationUtils(this), new NetworkUtils(this, new Gson()));
        String message = printer.printError(error);
        showError(message, listener);
    }

    @Override
    public void showError(@Nullable String titleMessage, @Nullable String textMessage) {
        // The accept action is replaced by hideError, so any listener a caller needed must come
        // through another overload.
        showError(titleMessage, textMessage, (dialog) -> {
            this.hideError();
        });
    }

    @Override
    public void showError(@Nullable String titleMessage, @Nullable String textMessage, @Nullable Action1<IberiaDialog> listener) {
        showError(titleMessage, textMessage, listener, null);
    }

    @Override
    public void showError(@Nullable String titleMessage, @Nullable String textMessage, @Nullable String positiveButton,
                          @Nullable String negativeButton, @Nullable Action1<IberiaDialog> positiveListener,
                          @Nullable Action1<IberiaDialog> negativeListener) {

        // A null title becomes the generic info title. A null or empty message becomes the generic
        // error text. For example, showError(null, "", ...) shows both defaults.
        final String title = Objects.nonNull(titleMessage) ? titleMessage : getString(R.string.alert_title_info);
        final String message = Objects.nonNull(textMessage) && !textMessage.isEmpty() ? textMessage :
                getString(R.string.alert_message_generic_error);
        IberiaDialog dialog = createError(title, message, positiveButton, negativeButton, positiveListener, negativeListener);
        showError(dialog);
    }

    @Override
    public void showError(@Nullable String titleMessage, @Nullable String textMessage, @Nullable Action1<IberiaDialog> positiveListener,
                          @Nullable Action1<IberiaDialog> negativeListener) {

        final String title = Objects.nonNull(titleMessage) ? titleMessage : getString(R.string.alert_title_info);
        final String message = Objects.nonNull(textMessage) && !textMessage.isEmpty() ? textMessage :
                getString(R.string.alert_message_generic_error);
        // Both button labels are passed as null here, so createError fills in the accept label and
        // adds a cancel label only when a negative listener exists.
        IberiaDialog dialog = createError(title, message, null, null, positiveListener, negativeListener);
        showError(dialog);
    }

    @Override
    public void showErrorWithPositiveButton(String title, String error, String buttonMessage, Action1<IberiaDialog> onClick) {
        showError(title, error, buttonMessage, null, onClick, null);
    }

    public IberiaDialog createError(String title, String message, @Nullable String positiveButton, @Nullable String negativeButton,
                                    @Nullable Action1<IberiaDialog> listener, @Nullable Action1<IberiaDialog> listener2) {
        // The negative button exists only when a negative listener is given. For example, ("T",
        // "M", null, "No", null, null) yields an accept button and no negative button, because the
        // listener is null even though a label was supplied.
        String btnPositive = positiveButton != null ? positiveButton : getString(R.string.button_accept);
        String btnNegative = listener2 != null ? (negativeButton != null ? negativeButton : getString(R.string.button_cancel)) : null;
        return createError(title, message, listener, listener2, btnPositive, btnNegative);
    }

    private IberiaDialog createError(String title, String message, @Nullable Action1<IberiaDialog> listener,
                                     @Nullable Action1<IberiaDialog> listener2, String btnPositive, String btnNegative) {
        // A missing positive listener becomes one that dismisses the alerts, so the accept button
        // always closes the dialog.
        listener = listener == null ? dialog -> hideAlert() : listener;
        IberiaDialogViewModel model = new IberiaDialogViewModel(title, message, btnPositive, btnNegative, listener, listener2, true);
        return new IberiaDialog(this, model);
    }

    private void showBigAlert(String titleMessage, String textMessage, @Nullable Action1<IberiaDialog> listener) {

        final String title = Objects.nonNull(titleMessage) ? titleMessage : getString(R.string.alert_title_info);
        final String message = Objects.nonNull(textMessage) && !textMessage.isEmpty() ? textMessage :
                getString(R.string.alert_message_generic_error);

        // Wraps the single message in a list, because the big dialog model takes several messages.
        // Its only button just dismisses it, with an info icon.
        List<String> messages = Lists.of(message);
        IberiaBigDialogViewModel iberiaBigDialogViewModel = new IberiaBigDialogViewModel(title, messages, getString(R.string.button_accept),
                dialog -> dialog.dismiss(), R.drawable.ic_info);
        IberiaBigDialog iberiaBigDialog = new IberiaBigDialog(this, iberiaBigDialogViewModel);
        showBigAlert(iberiaBigDialog);
    }

    private void showBigAlertWithModel(IberiaBigDialogViewModel bigDialogViewModel) {

        IberiaBigDialog iberiaBigDialog = new IberiaBigDialog(this, bigDialogViewModel);
        showBigAlert(iberiaBigDialog);
    }

    @Override
    public void hideError() {
        hideAlert();
    }

    /**
     * Loading and any previous regular alert are closed first, so only the newest alert stays
     * referenced. hideAlert also dismisses a big alert shown earlier.
     */
    protected void showError(IberiaDialog alert) {
        // Loading and any earlier alert are closed before the new alert is stored. The second
        // check adds isDestroyed, because showing a dialog on a destroyed activity fails.
        if (!isFinishing()) {
            hideLoading();
            hideAlert();
            alertDialog = alert;
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
            }
        }
    }

    protected void showBigAlert(IberiaBigDialog alert) {
        if (!isFinishing()) {
            hideLoading();
            hideAlert();
            alertBigDialog = alert;
            if (!isFinishing() && !isDestroyed()) {
                alertBigDialog.show();
            }
        }
    }

    /**
     * Both alert kinds are dismissed, so a regular alert also closes a big one and the other way
     * round. The check on isFinishing means callers that are about to finish must call this first,
     * as finish does.
     */
    private void hideAlert() {
        if (Objects.nonNull(alertDialog) && !isFinishing()) {
            alertDialog.dismiss();
        }
        if (Objects.nonNull(alertBigDialog) && !isFinishing()) {
            alertBigDialog.dismiss();
        }
    }

    public IberiaApp getApp() {
        // Casts the application context to the app's own Application subclass. This fails if the
        // manifest names a different one.
        return (IberiaApp) getApplicationContext();
    }


    @Override
    public void showError(HttpClientError error) {
        HttpClientErrorPrinter httpClientErrorPrinter = new HttpClientErrorPrinter(new LocalizationUtils(this),
                                                                                   new NetworkUtils(this, new Gson()));

        String message = httpClientErrorPrinter.printError(error);

        showError(message);
    }

    @Override
    public void showError(DefaultErrorResponse errorResponse) {
        // A null response is treated as an empty error list. That gives an empty message and the
        // generic showError() path.
        DefaultErrorResponse httpErrors = errorResponse != null ? errorResponse : new DefaultErrorResponse(Lists.empty());
        StringBuilder message = new StringBuilder();

        // Each reason is followed by a newline, and the final trim removes the last one. For
        // example, reasons "A" and "B" give "A\nB\n", which becomes "A\nB". The trim also strips
        // whitespace at the outer ends of the reasons.
        for (ServiceError targetError : Objects.requireNonNull(httpErrors.getErrors())) {
            message.append(targetError.getReason())
                   .append("\n");
        }
        if (message.toString()
                   .isEmpty()) {
            showError();
        } else {
            showError(message.toString()
                             .trim());
        }
    }

    @Override
    public void onBackPressed() {
        // The override replaces the default back transition with a slide out to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_right);
    }

    public void startActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        super.startActivity(intent);
        // The Class overload always plays the enter-from-right animation. startActivity(Intent,
        // int, int) lets the caller choose both animations instead.
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_none);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Intent intent, int leftAnimation, int rightAnimation) {
        super.startActivity(intent);
        overridePendingTransition(leftAnimation, rightAnimation);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_none);
    }

    @Override
    public void finish() {
        // These steps must come before super.finish. hideAlert does nothing once isFinishing is
        // true, and hideKeyboard needs the focused view still attached.
        hideKeyboard();
        hideLoading();
        hideAlert();
        super.finish();
        overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_right);
    }

    public void finishDown() {
        // Runs the same cleanup as finish without the slide-right animation, then replaces it with
        // a slide down.
        finishWithoutAnimation();
        overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_down);
    }

    public void finishWithoutAnimation() {
        hideKeyboard();
        hideLoading();
        hideAlert();
        super.finish();
    }

    @Override
    public void openExternalUri(String uri) {
        // Hands the URI to whichever app handles ACTION_VIEW for it. The platform throws if none
        // does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void openCustomTabs(String uri) {
        // Uses default color scheme parameters, shows the page title in the tab's toolbar and
        // allows Instant Apps to handle the link.
        final CustomTabColorSchemeParams.Builder colorSchemeParams = new CustomTabColorSchemeParams.Builder();
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setDefaultColorSchemeParams(colorSchemeParams.build());
        builder.setShowTitle(true);
        builder.setInstantAppsEnabled(true);
        final CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(uri));
    }

    @Override
    public void openURLInWebview(String url) {
        // Opens the in-app web screen for a result with request code 1, which onActivityResult can
        // match.
        IberiaWebActivityStarter.startForResult(this, url, 1);
    }

    public static void navigateToCustomTab(Activity fromActivity, String uri) {
        Navigator.INSTANCE.navigateToCustomTab(fromActivity, uri);
    }

    @Override
    public void setTitle(String title) {
        // Writes to the binding's own title view, not the action bar title, which setupLayout
        // clears.
        baseBinding.toolbarTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        baseBinding.toolbarTitle.setText(title);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView != null && inputManager != null) {
            // Uses the window token of the focused view. With no focused view, nothing is hidden.
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void goBack() {
        hideError();
        hideLoading();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves exactly like the back key, including its exit
                // animation.
                onBackPressed();
                return true;
            case R.id.notification_item:
                onNotificationsClicked();
                return true;
            case R.id.user_login:
                onLoginButtonClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onNotificationsClicked() {
        Navigator.INSTANCE.navigateToNotifications(this);
    }

    /**
     * Returns null after calling onRequiredDataNotFound, which sends the user to the app start and
     * finishes this screen. Callers must therefore stop their setup when they get null.
     */
    protected String getRequiredStringExtra(String extraKey) {
        String item = getIntent().getStringExtra(extraKey);
        if (item == null) {
            Timber.wtf("required extra with key %s not found, back to start", extraKey);
            onRequiredDataNotFound();
            return null;
        }
        return item;
    }

    protected <T extends Serializable> T getRequiredExtra(String extraKey) {
        // The cast to T is unchecked. An extra of another Serializable type is returned as is and
        // fails with ClassCastException where the caller uses it as T.
        Serializable item = getIntent().getSerializableExtra(extraKey);
        if (item == null) {
            Timber.wtf("required extra with key %s not found, back to start", extraKey);
            onRequiredDataNotFound();
            return null;
        }
        @SuppressWarnings("unchecked")
        T itemCasted = (T) item;
        return itemCasted;
    }

    @Override
    public void onRequiredDataNotFound() {
        hideError();
        navigateToHome();
    }

    @Override
    public void showError(IberiaDialogViewModel dialogViewModel) {
        IberiaDialog dialog = new IberiaDialog(this, dialogViewModel);
        showError(dialog);
    }

    @Override
    public void showLockedUserErrorAndNavigateToHome() {
        hideLoading();
        // hideLoading is called before showError, which also hides loading. Accepting this alert
        // takes the user to the app start instead of just closing it.
        showError(getString(R.string.alert_message_locked_user), dialog -> navigateToHome());
    }

    @Override
    public void showPasswordRecovery() {
        UserNavigator.INSTANCE.navigateToPasswordRecovery(this);
    }

    @Override
    public void navigateToHome() {
        // Flow components are released before navigating, so the app start opens without data left
        // from a half-finished flow. navigateToNewHome skips this release, and
        // navigateToNewHomeWithClearData adds it.
        getApp().releaseAllFlowsComponents();
        Navigator.INSTANCE.navigateToAppStart(this);
        finish();
    }

    public void navigateToStart() {
        getApp().releaseAllFlowsComponents();
        Navigator.INSTANCE.navigateToAppStart(this);
        finish();
    }

    @Override
    public void navigateToNewHome() {
        Navigator.INSTANCE.navigateToNewHome(this);
        finish();
    }

    public void navigateToNewHomeWithClearData() {
        getApp().releaseAllFlowsComponents();
        Navigator.INSTANCE.navigateToNewHome(this);
        finish();
    }

    @Override
    public void showServicesInMaintenanceModeDialog() {
        // Accepting the maintenance alert sends the user to the app start, like the locked-user
        // and expired-session alerts.
        showError( getString(R.string.alert_message_maintenance), dialog -> navigateToHome());
    }


    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }


    @Override
    public void clearFocus() {
        findViewById(android.R.id.content).clearFocus();
    }

    @Override
    public void runAfter(Runnable runnable, int millis) {
        // Always posts to the main looper, so the runnable runs on the UI thread whatever thread
        // calls this.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, millis);
    }

    @Override
    public void showSessionExpiredError() {
        showError(getString(R.string.alert_message_expired_session), dialog -> navigateToHome());
    }

    public boolean isBackButtonShown() {
        // Only the flight status main screen hides the up arrow.
        return !(this instanceof FlightStatusMainActivity);
    }

    public void updateView(View view, FieldViewModel field) {
        // Hidden fields use GONE rather than INVISIBLE, so they take no space in the layout.
        if (field.getVisible()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    public void setLoggedUserInfo(Menu menu, UserInfo userInfo, boolean includeNotifications) {
        if (Objects.nonNull(menu)) {
            // Inflates the login menu into the given menu each time. It should run once per menu
            // build, as in onCreateOptionsMenu; onResume triggers a fresh build by invalidating
            // the menu.
            getMenuInflater().inflate(R.menu.menu_user_login, menu);

            MenuItem loginItem = menu.findItem(R.id.user_login);
            if (userInfo != null) {
                loginItem.setIcon(R.drawable.ic_user_logged);
            } else {
                loginItem.setIcon(R.drawable.ic_user_not_logged);
            }

            if (includeNotifications) {
                MenuItem notificationItem = menu.findItem(R.id.notification_item);
                notificationItem.setVisible(true);
                // The pending-notifications check answers through a callback, so the icon may
                // change after this method returns. The callback is a Kotlin function, which is
                // why it returns Unit.INSTANCE.
                iberiaNotificationManager.areTherePendingNotificationsForJava(areTherePendingNotifications -> {
                    if (areTherePendingNotifications) {
                        notificationItem.setIcon(R.drawable.ic_notifications_on);
                    } else {
                        notificationItem.setIcon(R.drawable.ic_notifications_off);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public UserInfo getLoggedUserInfo() {
        // Returns null when no user is logged in. setLoggedUserInfo uses that null to show the
        // logged-out icon.
        return userStorageService.isUserLogged() ? userStorageService.getUserInfo() : null;
    }

    @Override
    public void showToast(@Nullable String title, @Nullable String content, boolean isError) {
        // Error toasts use the error icon and all others use the tick. The text color resource is
        // always white.
        ToastViewModel toastViewModel =
                new ToastViewModel(title, content, R.color.white, isError ? R.drawable.ic_error : R.drawable.ic_tick, false);
        IberiaToast iberiaToast = new IberiaToast(this, toastViewModel);
        iberiaToast.show();
    }

    @Override
    public void showEmptySnackbarWithAction(String messageText, Action0 action) {
        // Any earlier snackbar is dismissed first, so at most one is shown.
        hideSnackbar();
        // LENGTH_INDEFINITE keeps the snackbar up until hideSnackbar runs. Tapping it runs the
        // action but does not dismiss it.
        snackbar = Snackbar.make(findViewById(android.R.id.content), messageText, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setOnClickListener(view -> action.call());
        snackbar.show();
    }

    @Override
    public void hideSnackbar() {
        if (Objects.nonNull(snackbar)) {
            snackbar.dismiss();
            // The field is cleared so a second hideSnackbar call does nothing.
            snackbar = null;
        }
    }

    @Nullable
    public CustomTextView getToolbarExtraText() {
        return baseBinding.toolbarExtraText;
    }

    @Override
    protected void onDestroy() {
        // Both the main presenter and the optional element presenter are detached when the screen
        // is destroyed.
        super.onDestroy();
        if (Objects.nonNull(getPresenter())) {
            getPresenter().onDetach();
        }

        if (Objects.nonNull(getPresenterWithElement())) {
            getPresenterWithElement().onDetach();
        }
    }

    public Integer getTabBarHeight() {
        // Returns 0 when the binding has no tab bar. A collapsed or not yet laid-out bar also
        // reports 0.
        return Objects.nonNull(baseBinding.tabbar) ? baseBinding.tabbar.getHeight() : 0;
    }
}
