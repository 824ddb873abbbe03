/*
 * Plain `WebChromeClient` with no overrides, so the web view gets the framework's default chrome
 * behaviour.
 */
package app.h5pay;

import android.webkit.WebChromeClient;

public final class H5WebChromeClient extends WebChromeClient {
}
