// Stand-in for the ads SDK's mediation adapter creator.
package app.parse.codec;

public final class kb {
}
