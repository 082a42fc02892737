/*
 * App bar that requires its Context to be a BaseActivity2 and sends back-button clicks to a
 * ToolbarBackHandler built for that activity. After XML inflation it finds its back-button and
 * logo images among its children and loads their drawables from attributes of the
 * AppTheme_Onboarding style.
 */
package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenmeto.R;
import com.zenmeto.sdk.BaseActivity2;
import com.zenmeto.sdk.commons.contract.ToolbarBackListener;
import com.zenmeto.sdk.commons.presenter.ToolbarBackHandler;

public class ObToolbarView extends AppBarLayout implements View.OnClickListener {

    private BaseActivity2 sdkActivity;
    private ImageView backButton;
    private ImageView logoView;
    private ToolbarBackListener backHandler;

    public ObToolbarView(Context context) {
        super(context);
        // Throws ClassCastException if the view is created with any Context that is not a
        // BaseActivity2, such as a wrapping context.
        this.sdkActivity = (BaseActivity2) context;
        backHandler = new ToolbarBackHandler(sdkActivity);
    }

    public ObToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sdkActivity = (BaseActivity2) context;
        backHandler = new ToolbarBackHandler(sdkActivity);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist once inflation has finished, so findViewById works here; a toolbar built
        // only in code never reaches this method and keeps null image fields.
        initViews();
        super.onFinishInflate();
    }

    private void initViews() {
        backButton = initBackButton();
        logoView = initLogo();

        backButton.setClickable(true);
        backButton.setOnClickListener(this);

        // INVISIBLE rather than GONE, so the button still takes up its space and the logo keeps
        // its position.
        if (!getResources().getBoolean(R.bool.allowCancellation))
            backButton.setVisibility(View.INVISIBLE);
    }

    private ImageView initLogo() {
        ImageView image = findViewById(R.id.iv_logo_toolbar);
        image.setAdjustViewBounds(true);
        // Reads the attribute from the style resource itself; if the attribute is missing,
        // getResourceId returns 0 and no image is set.
        TypedArray logoAttrs = sdkActivity.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.clientLogo});
        image.setImageResource(logoAttrs.getResourceId(0, 0));
        // The TypedArray must be recycled once the id has been read.
        logoAttrs.recycle();
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return image;
    }

    private ImageView initBackButton() {
        ImageView image = findViewById(R.id.iv_back_button);
        image.setAdjustViewBounds(true);
        TypedArray backAttrs = sdkActivity.getTheme().obtainStyledAttributes(R.style.AppTheme_Onboarding, new int[]{R.attr.backButton});
        image.setImageResource(backAttrs.getResourceId(0, 0));
        backAttrs.recycle();
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return image;
    }

    @Override
    public void onClick(View view) {
        // Only the back button has this listener, but the id check keeps other views from
        // triggering a back action.
        if (view.getId() == R.id.iv_back_button) {
            backHandler.handleBackPressed();
        }
    }
}
