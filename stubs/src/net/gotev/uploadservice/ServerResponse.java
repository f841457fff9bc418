package net.gotev.uploadservice;

/**
 * Stand-in for uploadservice 3.x's ServerResponse: the server's status code and body.
 */
public class ServerResponse {
    private final int httpCode;
    private final String body;

    ServerResponse(int httpCode, String body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBodyAsString() {
        return body;
    }
}
