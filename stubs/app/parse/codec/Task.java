// Stand-in for the ads SDK's pending result; value is the result once there is one.
package app.parse.codec;

public class Task {
    public final Object value;

    public Task(Object value) {
        this.value = value;
    }
}
