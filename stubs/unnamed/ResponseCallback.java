// Stand-in for the async HTTP client library's text response handler: both methods are called on
// the main thread.
package unnamed;

public abstract class ResponseCallback {

    /** The server answered with a 2xx status; body is the reply as text. */
    public abstract void onSuccess(String body);

    /**
     * The request failed: statusCode is the HTTP status (0 when no reply came), e the cause and
     * message the reply body or the error's message.
     */
    public abstract void onFailure(int statusCode, Throwable e, String message);
}
