// Stand-in for the ads SDK's client API entry (reached as yk2.j.b).
package app.parse.codec;

public final class jk2 {
}
