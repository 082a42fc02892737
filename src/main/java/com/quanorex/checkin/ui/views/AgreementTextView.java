/*
 * Shows a sentence with one span of it coloured. The text set on the view is split on underscores
 * into the parts before, within and after the coloured span, and the parts are rejoined with
 * single spaces.
 */
package com.quanorex.checkin.ui.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class AgreementTextView extends CustomTextView{

    public AgreementTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreementTextView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context ctx, AttributeSet attrs) {
        super.init(ctx, attrs);
        final String[] split = getText().toString().split("_");
        if (split.length == 3) {
            setAgreementText(split[0], split[1], split[2]);
        } else if (split.length == 2) {
            setAgreementText(split[0], split[1],null);
        }
    }

    public void setAgreementText(String textBefore, String textRed, String textAfter) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int color = ContextCompat.getColor(getContext(),R.color.iberia_black);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        builder.append(textBefore);
        builder.append(" ");
        builder.append(textRed);
        builder.append(" ");
        // A space still follows the coloured part when textAfter is null.
        if(textAfter != null) {
            builder.append(textAfter);
        }
        int startLegalTerm = textBefore.length() + 1;
        builder.setSpan(foregroundColorSpan, startLegalTerm, startLegalTerm + textRed.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(builder);
    }
}
