package app.net.source;

/**
 * Something media data is requested through: the HTTP client and the request properties sent
 * with every request.
 */
public interface DataSource {
}
