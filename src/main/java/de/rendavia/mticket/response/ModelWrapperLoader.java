/*
 * Loads a ModelWrapper by handing back the model it was given: buildLoadData wraps the model in a
 * fetcher whose execute returns it at once, whatever the priority and the two int arguments. As
 * nothing is fetched, prepare and cancel have no work to do.
 */
package de.rendavia.mticket.response;


class ModelWrapperLoader implements ResourceLoader<ModelWrapper, ModelWrapper> {

    private static class ModelDataFetcher implements BackgroundTask<ModelWrapper> {
        private final ModelWrapper model;

        @Override // de.rendavia.mticket.response.BackgroundTask
        public void cancel() {
        }

        @Override // de.rendavia.mticket.response.BackgroundTask
        public void prepare() {
        }

        public ModelDataFetcher(ModelWrapper model) {
            this.model = model;
        }

        @Override // de.rendavia.mticket.response.BackgroundTask
        public ModelWrapper execute(Priority priority) {
            return this.model;
        }

        @Override // de.rendavia.mticket.response.BackgroundTask
        public String getTitle() {
            // Reports the model id, converted to text, as the fetch's title.
            return String.valueOf(this.model.getModelId());
        }
    }

    @Override // de.rendavia.mticket.response.ResourceLoader
    public BackgroundTask<ModelWrapper> buildLoadData(ModelWrapper model, int i, int i2) {
        return new ModelDataFetcher(model);
    }
}
