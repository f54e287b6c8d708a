/*
 * Attaches the stored config to each incoming request and runs it through the hub's pipeline, with
 * wrappers around the factory, the pipeline and the request.
 */
package app.parse.codec;

public final class TaskBinder implements Binder {
    public final ServiceHub hub;
    public final Config config;

    @Override
    public final Task apply(final Object input) {
        final Request request = (Request) input;
        final Config config = this.config;
        {
            // Set before execute so the pipeline sees this config on the request.
            request.config = config;
        }

        final Pipeline newPipeline = hub.pipeline;
        return newPipeline.execute(request, new FactoryWrapper(newPipeline.factory), new PipelineHolder(newPipeline), new RequestWrapper(request));
    }

    public TaskBinder(final ServiceHub hub, final Config config) {
        this.hub = hub;
        this.config = config;
    }
}
