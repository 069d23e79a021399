/*
 * Mutable plain holder for an HTTP response's status, timestamp, headers and body.
 */
package garteto;

import java.util.List;
import java.util.Map;

public final class HttpResponseData {
    public int statusCode;
    public long timestamp;
    public Map<String, List<String>> headers;
    public String body;
}
