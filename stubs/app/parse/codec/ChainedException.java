// Stand-in for the ads SDK's exception that carries a cause.
package app.parse.codec;

public class ChainedException extends Exception {
    public ChainedException(Throwable cause) {
        super(cause);
    }
}
