package zalvator.ixvatra.ae.retrofit;

import retrofit2.Response;

/**
 * What a screen does with the answer of one backend call, handed over by {@link RequestHandler}.
 * A Java interface, so that Kotlin screens may override onError with String or String? and
 * onSuccess with Response&lt;T&gt; or Response&lt;T?&gt;; the handler never passes null to either.
 */
public interface SetOnResponseListener {

    /** A 2xx answer with a body. */
    <T> void onSuccess(Response<T> response);

    /** Any other answer, or no answer at all, with the reason as text. */
    void onError(String error);
}
