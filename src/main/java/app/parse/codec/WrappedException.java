/*
 * Exception that only carries a cause, passing it to its chained superclass.
 */
package app.parse.codec;

public final class WrappedException extends ChainedException {

    public WrappedException(final Throwable cause) {
        super(cause);
    }
}
