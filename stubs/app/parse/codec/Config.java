// Stand-in for the ads SDK's configuration of a pipeline step.
package app.parse.codec;

public final class Config {
}
