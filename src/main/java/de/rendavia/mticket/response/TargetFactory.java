package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Manages the requests of one lifecycle: resumes them on start, pauses them on stop, clears them
 * on destroy and restarts them when connectivity comes back.
 */
public class TargetFactory implements LifecycleListener {
	/**
	 * Ties request pausing, resuming and clearing to the given lifecycle and restarts requests
	 * when connectivity returns.
	 */
	private final RequestTracker requestTracker;
	private final Context appContext;
	private final LoaderFactory mediaLoaders;
	private final RequestOptions lifecycle;
	private final RequestTargetTracker targetTracker;
	private TargetAddListener listener;

	public TargetFactory(Context context, RequestOptions lifecycle, Marker3 treeNode) {
		this(context, lifecycle, treeNode, new RequestTracker(), new NetworkClientFactory());
	}

	private static <T> Class<T> getClassOf(T model) {
		return model != null ? (Class<T>) model.getClass() : null;
	}

	private <T> RequestBuilder<T> buildModelRequest(Class<T> modelClass) {
		ResourceLoader loader =
						LoaderFactory.getModelLoader(modelClass, appContext);
		ResourceLoader serializer = LoaderFactory.getFallbackLoader(modelClass, appContext);

		// A null class passes this check, so a null model builds a request with no loaders.
		if (modelClass != null && loader == null && serializer == null) {
			throw new IllegalArgumentException("Unknown type " + modelClass
							+ ". You must provide a Model of a type for which there is a registered ModelLoader,"
							+ " if you are using a custom model, you must first call Glide#register with"
							+ " a ModelLoaderFactory for your custom model class");
		}

		return targetTracker.track(
						new RequestBuilder<>(modelClass, loader, serializer, appContext, mediaLoaders, requestTracker, lifecycle, targetTracker));
	}

	TargetFactory(
					Context context, RequestOptions lifecycle, Marker3 treeNode,
					RequestTracker requestTracker, NetworkClientFactory factory) {

		// Keeps only the application context so the host's context is not retained.
		appContext = context.getApplicationContext();
		this.lifecycle = lifecycle;
		this.requestTracker = requestTracker;
		mediaLoaders = LoaderFactory.getInstance(context);
		targetTracker = new RequestTargetTracker();

		ConnectivityMonitor connectivityMonitor = factory.create(context,
						new NetworkStateListener(requestTracker));

		// Depending on the current thread, this instance is added to the lifecycle later through
		// the main looper.
		if (!Util.isOnMainThread()) {
			// Off the main thread registration is posted to the main looper, so lifecycle callbacks
			// run on the main thread; the main thread registers directly.
			new Handler(Looper.getMainLooper())
							.post(
											new Runnable() {
												@Override
												public void run() {
													lifecycle.addListener(TargetFactory.this);
												}
											});

		} else {
			lifecycle.addListener(TargetFactory.this);
		}
		// The connectivity monitor is registered at once, unlike this instance on a background thread.
		lifecycle.addListener(connectivityMonitor);
	}

	public RequestBuilder<String> loadString(String string) {
		return (RequestBuilder<String>) asString().load(string);
	}

	public void clearMemory() {
		mediaLoaders.clearMemory();
	}

	/**
	 * Passes the trim level on to the loader factory.
	 */
	public void onTrimMemory(int level) {
		mediaLoaders.trimMemory(level);
	}

	@Override
	public void onDestroy() {
		requestTracker.clearRequests();
	}

	/**
	 * Pauses all requests tracked by this instance.
	 */
	public void pauseRequests() {
		// Request state is changed only on the main thread.
		Util.assertMainThread();
		requestTracker.pauseRequests();
	}

	/**
	 * Restarts any loads that have not yet completed.
	 */
	public void resumeRequests() {
		Util.assertMainThread();
		requestTracker.resumeRequests();
	}

	@Override
	public void onStart() {
		resumeRequests();
	}

	@Override
	public void onStop() {
		pauseRequests();
	}

	public RequestBuilder<String> asString() {
		return buildModelRequest(String.class);
	}

	/**
	 * Creates a builder for requests that load data of the given class through the given loader.
	 */
	public <A, T> ModelRequestBuilder<A, T> buildModelLoader(ResourceLoader<A, T> model, Class<T> dataClass) {
		return new ModelRequestBuilder<>(model, dataClass);
	}

	class RequestTargetTracker {

		/**
		 * Reports each created request to the current listener, if any, and returns it unchanged.
		 */
		public <A, X extends BaseRequest<A, ?, ?, ?>> X track(X target) {
			if (listener != null) {
				listener.onRequestCreated(target);
			}
			return target;
		}
	}

	public interface TargetAddListener {
		<T> void onRequestCreated(BaseRequest<T, ?, ?, ?> target);
	}

	private static class NetworkStateListener implements ConnectivityMonitor.Listener {
		private final RequestTracker requestTracker;

		public NetworkStateListener(RequestTracker requestTracker) {
			this.requestTracker = requestTracker;
		}

		@Override
		public void onConnectivityChanged(boolean isConnected) {
			// Only a regained connection triggers a restart; losing it does nothing.
			if (isConnected) {
				requestTracker.restartRequests();
			}
		}
	}

	public final class ModelRequestBuilder<A, T> {

		private final ResourceLoader<A, T> modelLoader;
		private final Class<T> dataClass;

		ModelRequestBuilder(ResourceLoader<A, T> modelLoader, Class<T> dataClass) {
			this.modelLoader = modelLoader;
			this.dataClass = dataClass;
		}

		public LoadRequestBuilder fromClass(Class<A> modelClass) {
			return new LoadRequestBuilder(modelClass);
		}

		public LoadRequestBuilder fromModel(A data) {
			return new LoadRequestBuilder(data);
		}

		public final class LoadRequestBuilder {

			private final boolean isModelSet;
			private final A model;
			private final Class<A> modelClass;

			/**
			 * A null model still counts as set and is loaded, with its class left null.
			 */
			LoadRequestBuilder(A model) {
				this.isModelSet = true;
				this.model = model;
				this.modelClass = getClassOf(model);
			}

			LoadRequestBuilder(Class<A> modelClass) {
				this.isModelSet = false;
				this.model = null;
				this.modelClass = modelClass;
			}

			public <Z> GenericModelRequest<A, T, Z> as(Class<Z> transcodeClass) {
				GenericModelRequest<A, T, Z> request =
								targetTracker.track(
												new GenericModelRequest<>(
																appContext,
																mediaLoaders,
																modelClass,
																modelLoader,
																dataClass,
																transcodeClass,
																requestTracker,
																lifecycle,
																targetTracker));
				// Requests built from a class alone get no model loaded.
				if (isModelSet) {
					request.load(model);
				}
				return request;
			}
		}
	}
}
