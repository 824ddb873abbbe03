package text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardevan.live.view.replay.ExoVideoView;

/**
 * Builds the styled texts of list rows and chat lines. Also holds the one video view the live
 * list shares among its rows (callers keep it here).
 */
public final class SpanTextBuilder {

    /** The live list's shared player view, made on first use. */
    public static ExoVideoView sharedPlayer;

    private SpanTextBuilder() {
    }

    /** Text that may carry simple HTML markup; null gives "". */
    public static CharSequence build(CharSequence text) {
        // Null or empty input returns "" rather than null, so the result can go straight to
        // setText.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String value = text.toString();
        // Only text holding both angle brackets is parsed as HTML. Other text is returned with its
        // own spans.
        if (value.contains("<") && value.contains(">")) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY);
        }
        return text;
    }

    /**
     * Null becomes "", so appended lengths and span ranges stay valid.
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * "name text", each part in its colour, with an icon of iconSizeDp at the end when iconRes is
     * not 0.
     */
    public static CharSequence buildMessage(Context context, String name, String text, int nameColor, int textColor,
                                            int iconRes, int iconSizeDp) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String first = safeText(name);
        builder.append(first);
        // Exclusive ends keep the text appended later out of this colour.
        builder.setSpan(new ForegroundColorSpan(nameColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The separating space has no colour span.
        builder.append(" ");
        int start = builder.length();
        builder.append(safeText(text));
        builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (iconRes != 0) {
            // A missing drawable drops only the icon. The coloured text is still returned.
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            if (icon != null) {
                // Converts dp to pixels: 20 dp at density 2.0 gives 40 px, used for both width and
                // height.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp,
                        context.getResources().getDisplayMetrics());
                icon.setBounds(0, 0, size, size);
                builder.append(" ");
                int at = builder.length();
                // This single placeholder character is what the ImageSpan draws over.
                builder.append("\u00a0");
                // The icon sits on the text baseline rather than the line's bottom.
                builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), at, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Shows text in textView with label drawn in place of its first character (the caller starts
     * text with a space for it).
     */
    public static void setSpan(Context context, TextView textView, String text, View label) {
        // The image span needs at least one character to cover.
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        // UNSPECIFIED lets the label take its natural size, since no parent lays it out here.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        label.measure(spec, spec);
        int width = label.getMeasuredWidth();
        int height = label.getMeasuredHeight();
        SpannableString span = new SpannableString(text);
        // A zero width or height cannot back a bitmap, so the text is shown without the label.
        if (width > 0 && height > 0) {
            // The label must be laid out before draw, or it renders at no size.
            label.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            label.draw(new Canvas(bitmap));
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, width, height);
            // Covers only the first character. The rest of the text shows as given.
            span.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /** A view's id name for log lines, or "UNKNOWN". */
    public static String getName(View view) {
        try {
            // A view without an id, or with an id missing from resources, throws
            // NotFoundException. A null view throws NullPointerException.
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException | NullPointerException e) {
            return "UNKNOWN";
        }
    }
}
