// Stand-in for the ads SDK's holder of the request pipeline.
package app.parse.codec;

public final class ServiceHub {
    public Pipeline pipeline;
}
