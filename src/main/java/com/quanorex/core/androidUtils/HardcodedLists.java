/*
 * Builds the fixed set of three personal-title choices from string resources, in the order Mr, Ms,
 * Mrs. One method returns only the localized display strings. The other returns picker entries
 * that tie each localized label to its Title enum constant.
 */
package com.quanorex.core.androidUtils;

import android.content.Context;

import com.quanorex.android.R;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.models.Title;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains lists set at the compile time.
 */
public class HardcodedLists {

    public static List<String> getTitles(Context ctx) {
        // Uses option_title_* strings, while the picker list below uses label_title_* strings, so
        // the two lists can show different text.
        List<String> titles = new ArrayList<>();
        titles.add(ctx.getString(R.string.option_title_mr));
        titles.add(ctx.getString(R.string.option_title_ms));
        titles.add(ctx.getString(R.string.option_title_mrs));
        return titles;
    }

    public static List<PickerSelectable> getTitleSelectables(Context ctx) {
        // Each entry passes the enum constant's name as its key, then the constant, then its
        // label, with false as the last argument for all three.
        return Lists.of(new PickerSelectable(Title.MR.name(), Title.MR,
                        ctx.getString(R.string.label_title_mr), false),
                new PickerSelectable(Title.MS.name(), Title.MS,
                        ctx.getString(R.string.label_title_ms), false),
                new PickerSelectable(Title.MRS.name(), Title.MRS,
                        ctx.getString(R.string.label_title_mrs), false));
    }
}
