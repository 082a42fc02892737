// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.FragmentConfig (not in the tree, not
// served): the icon resource and text a bottom bar starts with.
package com.zenmeto.sdk.commons.entity;

public class FragmentConfig {
    private final int iconRes;
    private final String text;

    public FragmentConfig(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() { return iconRes; }
    public String getText() { return text; }
}
