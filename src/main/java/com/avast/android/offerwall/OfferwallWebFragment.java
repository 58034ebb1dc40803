/*
 * Shows offerwall content in a retained fragment. A background task builds a request payload from
 * RequestParameters and hands it, with the server URL, to OfferwallWebViewHandler. The fragment
 * then switches among loading, content and error views as the handler reports back through the
 * inner OfferwallClientImpl. Because the instance is retained, the page state survives
 * configuration changes, and onViewCreated uses it to start a request, show progress, replay the
 * last response or show the error. Each callback is first offered to the listener chosen in
 * onAttach. The fragment acts itself, updating views and reporting to the tracker, only when that
 * listener returns false.
 */
package com.avast.android.offerwall;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.avast.android.offerwall.internal.OfferwallClientAdapter;
import com.avast.android.offerwall.internal.OfferwallWebViewHandler;
import com.avast.android.offerwall.internal.Util;

/**
 * A fragment containing an ability of displaying offerwall content.
 */
public class OfferwallWebFragment extends Fragment {

	/**
	 * Captured once when the class loads, so Offerwall.initialize must have run before this
	 * fragment class is first used, and a later initialize does not change it.
	 */
	private static final OfferwallLogger logger = Offerwall.getLogger();

	/**
	 * Created once in onAttach and kept with the retained fragment across configuration changes;
	 * it sends events back through OfferwallClientImpl.
	 */
	private OfferwallWebViewHandler webViewHandler;
	/**
	 * Drives what onViewCreated restores; onCreate sets it to REQUEST and after that only the show
	 * methods change it.
	 */
	private PageState pageState;
	private WebView webView;
	private View loadingView;
	private TextView errorView;
	private String contentServerUrl;
	private byte[] requestPayload;
	private AsyncTask<Void, Void, Integer> loadTask;
	/**
	 * Replaced in onAttach: the globally configured client wins, then a host activity that
	 * implements OfferwallClient, otherwise a fresh adapter.
	 */
	private OfferwallClient clientListener = new OfferwallClientAdapter();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if ( Offerwall.getClient() == null ) {
			if ( activity instanceof OfferwallClient ) {
				clientListener = (OfferwallClient)activity;
			} else {
				clientListener = new OfferwallClientAdapter();
			}
		} else {
			clientListener = Offerwall.getClient();
		}

		// A retained fragment gets onAttach again after each configuration change, so the null
		// check keeps the same handler and its state.
		if (webViewHandler == null) {
			webViewHandler = new OfferwallWebViewHandler(new OfferwallClientImpl());
		}
		// The retained handler follows each new activity, so it never keeps a destroyed one.
		webViewHandler.setContext(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs only once for a retained fragment, so this start state is not reset after
		// rotation.
		pageState = PageState.REQUEST;

		// Retain this fragment between configuration changes
		setRetainInstance(true);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		super.onCreateView(inflater, parent, savedInstanceState);
		return inflater.inflate(R.layout.fragment_offerwall_main, parent, false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		webView = (WebView) view.findViewById(R.id.offerwall_view);
		loadingView = view.findViewById(R.id.offerwall_loading_progress);
		errorView = (TextView) view.findViewById(R.id.offerwall_error_text);

		// Tapping anywhere on the root view retries, but only while the error view is showing.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (pageState == PageState.ERROR) {
					reload();
				}
			}
		});
		// The web view is new after every view recreation, so it must be configured each time
		// before a request is posted or a response replayed.
		webViewHandler.configureWebView(webView);

		switch (pageState) {
		case REQUEST:
			loadRequest();
			break;
		case LOADING:
			showLoading();
			break;
		case SHOWN:
			// SHOWN replays the handler's last response into the fresh web view instead of posting
			// a new request.
			webViewHandler.loadLastResponse();
			showContent();
			break;
		case ERROR:
			showError();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the listener, which may be the host activity; onComplete, onError and onFailure
		// check it for null before use.
		clientListener = null;
	}

	/**
	 * Starts a fresh request; while a page is still loading, the handler's current request is
	 * first cancelled through clearCache.
	 */
	public void reload() {
		if (pageState == PageState.LOADING) {
			clearCache();
		}
		loadRequest();
	}

	/**
	 * Runs the cancellation on a background thread, so it may complete after this method returns.
	 */
	public void clearCache() {

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				webViewHandler.cancelRequest();
				return null;
			}
		}.execute();
	}

	/**
	 * Reads a fresh config on each call, so the properties override applied in getConfig takes
	 * effect here; any exception thrown on the way is handled by loadRequest.
	 */
	private byte[] buildRequestPayload() {
		RequestParameters params = new RequestParameters(getActivity(), Offerwall.getConfig());
		logRequestParameters(params);
		return params.toRequestBytes();
	}

	private void loadRequest() {
		loadTask = new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... voids) {
				// Resolved once per fragment instance and reused on reload: the ContentServerUrl
				// system property wins, then the config URL, then the default inside getServerUrl.
				if (TextUtils.isEmpty(contentServerUrl)) {
					contentServerUrl = System.getProperty("ContentServerUrl", Offerwall.getServerUrl());
				}

				// Any exception while gathering parameters yields -1, so onPostExecute shows the
				// error view on the main thread.
				try {
					requestPayload = buildRequestPayload();
				} catch (Exception e) {
					logger.error("Creating request payload failed miserably.", e);
					return -1;
				}

				// Only posts the request; the outcome of the page load arrives later through
				// OfferwallClientImpl, so a result of 0 changes no view here.
				webViewHandler.postRequest(contentServerUrl, requestPayload);
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (result != 0) {
					showError();
				}
			}
		};
		loadTask.execute();
	}

	private void showError() {
		// Does nothing while the fragment is not added to an activity, leaving both the state and
		// the views unchanged.
		if (isAdded()) {
			pageState = PageState.ERROR;
			loadingView.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}
	}

	private void showLoading() {
		if (isAdded()) {
			pageState = PageState.LOADING;
			webView.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	private void showContent() {
		if (isAdded()) {
			pageState = PageState.SHOWN;
			loadingView.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	private void logRequestParameters(RequestParameters params) {
		logger.debug("\n\n=== Offerwall request params ===" + "\n" + params.toString() + "\n" + "================================" + "\n");
	}

	/**
	 * Receives events from the web view handler and returns true to it each time, after either the
	 * outer listener has handled the event or the fragment has applied its default response.
	 */
	private class OfferwallClientImpl implements OfferwallClient {

		@Override
		public void onPageStarted(String url) {
			showLoading();
		}

		@Override
		public boolean shouldOverrideUrl(String url, String packageName) {

			// Default handling: launch the app if it is installed, otherwise open http, https or
			// market links in an external ACTION_VIEW activity; any other scheme is only logged.
			if (!clientListener.shouldOverrideUrl(url, packageName)) {
				if (Util.isPackageInstalled(getActivity(), packageName)) {
					Util.launchPackage(getActivity(), packageName);
				} else {
					Uri uri = Uri.parse(url);
					String scheme = uri.getScheme();
					if ("http".equals(scheme) || "market".equals(scheme) || "https".equals(scheme)) {
						// Tracked only when an external view is opened, not when an installed
						// package is launched.
						Offerwall.getTracker().trackOpenedUrl(packageName);

						// Opening product detail with the market: or http: links
						Intent intent = new Intent(Intent.ACTION_VIEW)
								.setData(uri)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} else {
						Offerwall.getLogger().warn(String.format("Unsupported scheme in safeOpen. \"%s\"", uri.toString()));
					}
				}
			}
			return true;
		}

		@Override
		public boolean onComplete(String completeUrl) {
			if (clientListener != null) {
				// A listener that returns true suppresses the result code, the content view and
				// the completion tracking.
				if (!clientListener.onComplete(completeUrl)) {
					Activity parentActivity = getActivity();
					if (parentActivity != null) {
						parentActivity.setResult(Activity.RESULT_OK);
					}
					showContent();
					Offerwall.getTracker().trackCompletion();
				}
			}
			return true;
		}

		@Override
		public boolean onError(int errorCode) {
			if (clientListener != null) {
				if (!clientListener.onError(errorCode)) {
					showError();
					Offerwall.getTracker().trackError(errorCode);
				}
			}
			return true;
		}
		
		@Override
		public boolean onFailure() {
			if (clientListener != null) {
				if (!clientListener.onFailure()) {
					showError();
					// Failures carry no error code of their own, so they are tracked as 0.
					Offerwall.getTracker().trackError(0);
				}
			}
			return true;
		}
	}

	/**
	 * REQUEST: nothing sent yet; LOADING: a page has started; SHOWN: completion page displayed;
	 * ERROR: error view visible and tap-to-retry active.
	 */
	private enum PageState {
		REQUEST, LOADING, SHOWN, ERROR
	}
}
