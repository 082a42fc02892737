package com.quanorex.core.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that hands the URL of a tapped link to an OnLinkClickListener first. When the
 * listener returns true the click is handled; otherwise, or without a listener, the link's own
 * onClick runs as with LinkMovementMethod.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        /**
         * @return true when the click was handled here and the link must not open by itself.
         */
        boolean onClick(TextView textView, String url);
    }

    private OnLinkClickListener onLinkClickListener;

    /**
     * For a TextView whose text already holds HTML links (e.g. from Html.fromHtml): makes its links
     * clickable through a new BetterLinkMovementMethod, which is returned.
     */
    public static BetterLinkMovementMethod linkifyHtml(TextView textView) {
        BetterLinkMovementMethod movementMethod = new BetterLinkMovementMethod();
        textView.setMovementMethod(movementMethod);
        return movementMethod;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || onLinkClickListener == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        ClickableSpan span = findSpanAt(widget, buffer, event);
        if (span == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        String url = span instanceof URLSpan ? ((URLSpan) span).getURL() : span.toString();
        if (!onLinkClickListener.onClick(widget, url)) {
            span.onClick(widget);
        }
        return true;
    }

    private ClickableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null;
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
