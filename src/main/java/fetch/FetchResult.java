package fetch;

/**
 * Outcome of a font or data fetch: code 0 with the value, or the failure code.
 */
public final class FetchResult {
    /**
     * Code 0 means success with the fetched object in value; any other code is the failure.
     */
    public final int code;
    public final Object value;

    public FetchResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
