// Stand-in for the ads SDK's request pipeline.
package app.parse.codec;

public abstract class Pipeline {
    public Object factory;

    public abstract Task execute(Request request, FactoryWrapper factory, PipelineHolder pipeline, RequestWrapper wrapped);
}
