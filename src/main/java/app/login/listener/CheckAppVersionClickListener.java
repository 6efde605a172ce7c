/*
 * Handles a click by reading the installed app's version name, sending it to the version endpoint
 * in a request whose header carries the ChannelConfiguration service ID, and streaming the outcome
 * into the login view model. The Retrofit response passes through the network-error and
 * response-error transformers, a body becomes a version success, any error becomes a version
 * failure, and a loading value is emitted before either. Each value goes to a PaymentResultPoster
 * built on the view model. The subscription is added to the view model's disposables so it is
 * released with them.
 */
package app.login.listener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import retrofit2.Response;

import app.livedata.LoginViewModel;
import app.livedata.PaymentResultPoster;
import app.login.mapper.AuthResults;
import app.login.mapper.TransformFunctionAdapter;
import app.login.mapper.VersionBodyMapper;
import app.login.mapper.VersionErrorMapper;
import app.network.api.ApiClient;
import app.model.header.Header;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.application.network.common.NetworkErrorMapper;
import com.a2a.madfooatcom.application.network.common.ResponseErrorMapper;
import com.a2a.madfooatcom.login.model.VersionPostData;
import com.a2a.madfooatcom.login.model.VersionResponse;
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public final class CheckAppVersionClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the view model on every click; set once by the constructor.
     */
    public final CustomerLoginFragment handler;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            LoginViewModel loginViewModel = this.handler.getViewModel();
            Context activity = MyApp.appContext;
            // MyApp.appContext must be set before any click; when it is null, throwNpe raises a
            // NullPointerException and the throw null after it is never reached.
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            PackageManager packageManager = activity.getPackageManager();
            Context context = MyApp.appContext;
            if (context != null) {
                // Looks up the running package with flags 0; if that lookup fails, getPackageInfo
                // throws a checked NameNotFoundException, which the catch below passes on through
                // rethrow.
                String str = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) str, "MyApp.appContext!!.packa\u2026            ).versionName");
                // The repository is not used afterwards, but a null one stops the click with a
                // NullPointerException before any request is built.
                if (loginViewModel.loginRepository == null) {
                    throw null;
                }
                // The service ID and version are written only when the request, header and body
                // objects exist; if any of them is null, that field is left unset and the request
                // is still sent.
                VersionPostData versionPostData = new VersionPostData();
                VersionPostData.A2ARequest a2ARequest = versionPostData.getA2ARequest();
                if (a2ARequest != null) {
                    Header header = a2ARequest.getHeader();
                    if (header != null) {
                        header.srvID = "ChannelConfiguration";
                    }
                }
                VersionPostData.A2ARequest a2ARequest2 = versionPostData.getA2ARequest();
                if (a2ARequest2 != null) {
                    VersionPostData.A2ARequest.Body body = a2ARequest2.getBody();
                    if (body != null) {
                        body.setVersion(str);
                    }
                }
                Single<Response<VersionResponse>> versionRequest = ApiClient.processService.version(versionPostData);
                NetworkErrorMapper networkErrors = NetworkErrorMapper.INSTANCE;
                Object networkTransformer = networkErrors;
                // The network-error transformer wraps the request first and the response-error
                // transformer wraps that result, so swapping the two compose calls changes which
                // one sees the other's output.
                Single withNetworkErrors = versionRequest.compose((SingleTransformer) (networkTransformer != null ? new TransformFunctionAdapter(networkErrors) : networkTransformer));
                ResponseErrorMapper responseErrors = ResponseErrorMapper.INSTANCE;
                Object responseTransformer = responseErrors;
                // onErrorReturn turns a failure into a VersionFailure value instead of ending the
                // stream with an error, and startWith puts VersionLoading first, so a subscriber
                // receives Loading followed by exactly one success or failure.
                io.reactivex.Observable results = withNetworkErrors.compose((SingleTransformer) (responseTransformer != null ? new TransformFunctionAdapter(responseErrors) : responseTransformer))
                        .toObservable().map(VersionBodyMapper.INSTANCE).onErrorReturn(VersionErrorMapper.INSTANCE)
                        .startWith(AuthResults.VersionResult.VersionLoading.INSTANCE);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) results, "DaoEndPoints.getVersion(\u2026kAppUpdateResult.Loading)");
                io.reactivex.disposables.Disposable disposable = results.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentResultPoster(loginViewModel));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) disposable, "loginRepository.checkApp\u2026LiveEvent.postValue(it) }");
                io.reactivex.rxkotlin.DisposableKt.addTo(disposable, loginViewModel.disposables);
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable as an unchecked type, so checked and unchecked
            // errors both leave onClick as they are.
            throw rethrow(thrown);
        }
    }

    public CheckAppVersionClickListener(CustomerLoginFragment customerLoginFragment$i) {
        this.handler = customerLoginFragment$i;
    }

    // Rethrows checked exceptions from the package lookup without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
