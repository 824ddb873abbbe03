/*
 * A touch handler for TextViews: on a finger lift it maps the point to a character offset and,
 * when a URL span covers it, reports that span's address and consumes the event.
 */
package link;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for shown HTML: a tapped link's address goes to the listener instead of the
 * system browser; other touches behave as in LinkMovementMethod.
 */
public final class LinkMovementHandler extends LinkMovementMethod {
    public final UrlClickListener listener;

    public LinkMovementHandler(UrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch point to layout coordinates: padding off, scroll on; e.g. x 120, left padding
            // 20, scrollX 0 gives 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                // Spans touching that single offset; if several overlap, the first one wins.
                URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
                if (spans.length > 0) {
                    listener.onUrlClick(spans[0].getURL());
                    return true;
                }
            }
        }
        // Presses, moves, lifts before layout exists and lifts off any URL span go to
        // LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }
}
