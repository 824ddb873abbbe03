package link;

/**
 * Told that a link in shown text was tapped, with its address.
 */
public interface UrlClickListener {
    /**
     * url is the tapped URLSpan's address, passed on as the span holds it.
     */
    void onUrlClick(String url);
}
