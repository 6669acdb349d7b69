package net;

/**
 * The answer to a link: its final link, status code and body.
 */
public final class HttpResponse {
    public final String url;
    public final int code;
    public final HttpBody body;

    public HttpResponse(String url, int code, HttpBody body) {
        this.url = url;
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", url=" + url + "}";
    }
}
