package com.evnenix.data.api;

import android.app.Application;

import com.google.gson.Gson;
import com.evnenix.data.api.services.LoginCheckService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.PartsDetailService;
import com.evnenix.data.api.services.StyleDetailService;
import com.evnenix.data.api.services.StyleItemRecommendService;
import com.evnenix.data.api.services.StyleListService;
import com.evnenix.data.api.services.StyleRankingService;
import com.evnenix.data.api.services.StyleRecommendService;
import com.evnenix.data.api.services.StyleWearService;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import retrofit.Endpoint;
import retrofit.RestAdapter;

/**
 * Provider adapters that create the service and REST adapter bindings for ApiModule.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

	/**
	 * It has no dependencies, so it overrides neither attach nor getDependencies.
	 */
	public static final class ProvideApiEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideApiEndpointProvidesAdapter(ApiModule module) {
			// The key, with its Named qualifier, is what any consumer must ask for. The qualifier
			// is the only thing keeping this Endpoint apart from the DMP and chat bot endpoints of
			// the same type. The true flag makes Dagger keep a single instance.
			super("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideApiEndpoint");
			this.module = module;
			// A library binding is left out of Dagger's unused-binding check, so this provider is
			// not reported when nothing in the graph injects it.
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			// With the singleton flag set, Dagger keeps the first result instead of calling the
			// module again.
			return module.provideApiEndpoint();
		}
	}

	public static final class ProvideApiClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideApiClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideApiClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// The source key is the plain OkHttpClient, not a named one, so ApiClient is built
			// from a shared base client. The GMO, DMP and chat bot clients below are built from
			// that same base.
			client = (Binding<OkHttpClient>)
					linker.k("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			// This must list every binding that get() reads. One left out escapes Dagger's graph
			// validation, so a missing or cyclic dependency would only show up when get() runs.
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			// The cast in attach is unchecked. If the key named another type, this call would fail
			// with a ClassCastException only here, not while linking.
			return module.provideApiClient(client.get());
		}
	}

	public static final class ProvideApiRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideApiRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideApiRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Each qualified key here has to equal, character for character, the key passed in the
			// matching provider's constructor, such as the one in
			// ProvideApiEndpointProvidesAdapter. A mismatch leaves the dependency unresolved.
			endpoint = (Binding<Endpoint>)
					linker.k("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			client = (Binding<OkHttpClient>)
					linker.k("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			// Gson and Application are unqualified. They come from whichever module in the graph
			// binds those plain types.
			gson = (Binding<Gson>) linker.k("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.k("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			// Kept in step with attach: the same four bindings, and no others.
			getBindings.add(endpoint);
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// The argument order follows provideApiRestAdapter's parameters: endpoint, client,
			// Gson, Application.
			return module.provideApiRestAdapter(endpoint.get(), client.get(), gson.get(), app.get());
		}
	}

	public static final class ProvideGmoClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideGmoClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideGmoClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// This is the same unqualified source as the ApiClient provider. Both named clients
			// start from one base instance.
			client = (Binding<OkHttpClient>)
					linker.k("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			return module.provideGmoClient(client.get());
		}
	}

	public static final class ProvideGmoRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideGmoRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideGmoRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		/**
		 * No Endpoint binding is read here. provideGmoRestAdapter receives only the client, Gson
		 * and Application.
		 */
		@Override
		public void attach(Linker linker) {
			// The GmoHttpClient name makes this adapter use the client from provideGmoClient, not
			// the ApiClient one.
			client = (Binding<OkHttpClient>)
					linker.k("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			gson = (Binding<Gson>) linker.k("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.k("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// The argument order follows provideGmoRestAdapter's parameters: client, Gson,
			// Application.
			return module.provideGmoRestAdapter(client.get(), gson.get(), app.get());
		}
	}

	public static final class ProvideDmpEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideDmpEndpointProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideDmpEndpoint");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			return module.provideDmpEndpoint();
		}
	}

	public static final class ProvideDmpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideDmpClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideDmpClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			client = (Binding<OkHttpClient>)
					linker.k("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			return module.provideDmpClient(client.get());
		}
	}

	public static final class ProvideDmpRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideDmpRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideDmpRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// The DmpEndpoint and DmpClient names tie this adapter to provideDmpEndpoint and
			// provideDmpClient. Swapping in the Api names would silently build it from the main
			// API settings.
			endpoint = (Binding<Endpoint>)
					linker.k("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			client = (Binding<OkHttpClient>)
					linker.k("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			gson = (Binding<Gson>) linker.k("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.k("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(endpoint);
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// The argument order follows provideDmpRestAdapter's parameters: endpoint, client,
			// Gson, Application.
			return module.provideDmpRestAdapter(endpoint.get(), client.get(), gson.get(), app.get());
		}
	}

	public static final class ProvideChatBotEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideChatBotEndpointProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotEndpoint");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			return module.provideChatBotEndpoint();
		}
	}

	public static final class ProvideChatBotClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideChatBotClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			client = (Binding<OkHttpClient>)
					linker.k("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			return module.provideChatBotClient(client.get());
		}
	}

	public static final class ProvideChatBotRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;

		public ProvideChatBotRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		/**
		 * Only an endpoint and a client are read. provideChatBotRestAdapter receives no Gson or
		 * Application binding.
		 */
		@Override
		public void attach(Linker linker) {
			endpoint = (Binding<Endpoint>)
					linker.k("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			client = (Binding<OkHttpClient>)
					linker.k("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(endpoint);
			getBindings.add(client);
		}

		@Override
		public RestAdapter get() {
			// The argument order follows provideChatBotRestAdapter's parameters: endpoint, then
			// client.
			return module.provideChatBotRestAdapter(endpoint.get(), client.get());
		}
	}

	public static final class ProvideStyleListServiceProvidesAdapter extends ProvidesBinding<StyleListService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleListServiceProvidesAdapter(ApiModule module) {
			// Service keys carry no qualifier, so only one binding of each service type may exist
			// in the whole graph.
			super("com.evnenix.data.api.services.StyleListService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleListService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Every service adapter below reads the ApiRestAdapter, and none goes through the GMO,
			// DMP or chat bot adapters. Changing this name moves the service onto a different
			// RestAdapter.
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleListService get() {
			// Each service instance comes from the one shared ApiRestAdapter, so all of them use
			// the same endpoint, client and Gson.
			return module.provideStyleListService(adapter.get());
		}
	}

	public static final class ProvideStyleDetailServiceProvidesAdapter extends ProvidesBinding<StyleDetailService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleDetailServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleDetailService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleDetailService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleDetailService get() {
			return module.provideStyleDetailService(adapter.get());
		}
	}

	public static final class ProvidePartsDetailServiceProvidesAdapter extends ProvidesBinding<PartsDetailService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvidePartsDetailServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.PartsDetailService", true,
					"com.evnenix.data.api.ApiModule", "providePartsDetailService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public PartsDetailService get() {
			return module.providePartsDetailService(adapter.get());
		}
	}

	public static final class ProvideStyleRecommendServiceProvidesAdapter extends ProvidesBinding<StyleRecommendService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleRecommendServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleRecommendService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleRecommendService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleRecommendService get() {
			return module.provideStyleRecommendService(adapter.get());
		}
	}

	public static final class ProvideStyleItemRecommendServiceProvidesAdapter extends ProvidesBinding<StyleItemRecommendService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleItemRecommendServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleItemRecommendService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleItemRecommendService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleItemRecommendService get() {
			return module.provideStyleItemRecommendService(adapter.get());
		}
	}

	public static final class ProvideStyleWearServiceProvidesAdapter extends ProvidesBinding<StyleWearService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleWearServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleWearService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleWearService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleWearService get() {
			return module.provideStyleWearService(adapter.get());
		}
	}

	public static final class ProvideRankingServiceProvidesAdapter extends ProvidesBinding<StyleRankingService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideRankingServiceProvidesAdapter(ApiModule module) {
			// The key is the StyleRankingService type, while the module method is
			// provideRankingService. Consumers inject by type, so the method name matters only to
			// the string below and the call in get().
			super("com.evnenix.data.api.services.StyleRankingService", true,
					"com.evnenix.data.api.ApiModule", "provideRankingService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleRankingService get() {
			return module.provideRankingService(adapter.get());
		}
	}

	public static final class ProvideMasterServiceProvidesAdapter extends ProvidesBinding<MasterService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideMasterServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.MasterService", true,
					"com.evnenix.data.api.ApiModule", "provideMasterService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public MasterService get() {
			return module.provideMasterService(adapter.get());
		}
	}

	public static final class ProvideLoginCheckServiceProvidesAdapter extends ProvidesBinding<LoginCheckService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideLoginCheckServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.LoginCheckService", true,
					"com.evnenix.data.api.ApiModule", "provideLoginCheckService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public LoginCheckService get() {
			return module.provideLoginCheckService(adapter.get());
		}
	}
}
