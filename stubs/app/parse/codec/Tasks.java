// Stand-in for the ads SDK's task helpers.
package app.parse.codec;

public final class Tasks {
    public static Task immediate(Object value) {
        return new Task(value);
    }
}
