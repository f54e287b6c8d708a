// Stand-in for the ads SDK's holder of a pipeline.
package app.parse.codec;

public final class PipelineHolder {
    public final Pipeline pipeline;

    public PipelineHolder(Pipeline pipeline) {
        this.pipeline = pipeline;
    }
}
