// Stand-in for the ads SDK's wrapper of a request.
package app.parse.codec;

public final class RequestWrapper {
    public final Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }
}
