/*
 * Holds one int count, starting at zero, and a static instance slot.
 */
package app.ads;

public class CounterHolder {

    public int count;

    public static CounterHolder instance = null;

}
