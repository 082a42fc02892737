// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.view.fragment.BottomBarFragment (not in the
// tree, not served): the capture screens' bottom bar; shows its text and, while uploading, the percentage
// (the icon is not drawn).
package com.zenmeto.sdk.commons.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.commons.entity.BottomBarIcon;
import com.zenmeto.sdk.commons.entity.FragmentConfig;

public class BottomBarFragment extends Fragment {
    private BottomBarIcon icon;
    private FragmentConfig config;
    private TextView textView;

    public static BottomBarFragment newInstance(BottomBarIcon icon, FragmentConfig config) {
        BottomBarFragment fragment = new BottomBarFragment();
        fragment.icon = icon;
        fragment.config = config;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        if (config != null) textView.setText(config.getText());
        return textView;
    }

    public void setIcon(BottomBarIcon icon) {
        this.icon = icon;
    }

    public void setText(int textRes) {
        if (textView != null) textView.setText(textRes);
    }

    public void setProgress(int percent) {
        if (textView != null && icon == BottomBarIcon.PERCENT) textView.setText(percent + "%");
    }
}
