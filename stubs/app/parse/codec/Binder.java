// Stand-in for the ads SDK's asynchronous step: turns an input into a task.
package app.parse.codec;

import java.io.IOException;

public interface Binder {
    Task apply(Object input) throws IOException;
}
