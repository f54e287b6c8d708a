// Stand-in for the ads SDK's wrapper of a pipeline's factory.
package app.parse.codec;

public final class FactoryWrapper {
    public final Object factory;

    public FactoryWrapper(Object factory) {
        this.factory = factory;
    }
}
