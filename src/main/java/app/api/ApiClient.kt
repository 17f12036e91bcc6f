/*
 * Builds the Retrofit clients for the app's HTTP API. The main client is cached and carries
 * logging, a 401 check, rewriting of Cache-Control headers, and auth, locale and device headers on
 * each request. The login client is built fresh on every call and carries only device and app
 * headers. Reuse of the main client is governed by AppState.rebuildRetrofit: while it is set,
 * every getRetrofit call builds a new client. LocaleHeaderInterceptor clears the flag on the first
 * request that takes its non-secondary branch. Both clients read the base URL from the
 * "api.server" system property and deliver callbacks through the shared main-thread executor.
 */
package app.api

import android.os.Handler
import android.os.Looper
import app.util.AppState
import app.util.AppUtils
import app.util.PrefsStore
import bd.com.robi.myairtellite.application.RobiApp
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    private var retrofit: Retrofit? = null

    /**
     * The language is read once, when the client is built, and baked into the
     * LocaleHeaderInterceptor. A change of language therefore reaches requests only after the
     * client has been rebuilt.
     */
    fun getRetrofit(): Retrofit {

        // The cached Retrofit is reused only while rebuildRetrofit is false. While it is true, every
        // call builds a new client.
        if (retrofit != null && !AppState.rebuildRetrofit) return retrofit!!

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        val headerLogging = HttpLoggingInterceptor()
        headerLogging.level = HttpLoggingInterceptor.Level.HEADERS

        val langCode = RobiApp.getLocaleManager().language

        // OkHttp runs application interceptors in the order they were added: body logging, header
        // logging, the 401 check, then LocaleHeaderInterceptor. The logging interceptors therefore
        // see each request before the token and locale headers are added. The network interceptor
        // runs after all of them, nearest the wire.
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(headerLogging)
            .addInterceptor(unauthorizedInterceptor)
            .addNetworkInterceptor(cacheControlInterceptor)
            .connectTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(LocaleHeaderInterceptor(langCode))
            .build()

        // The base URL comes from the "api.server" system property when it is set, and falls back
        // to the default otherwise.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.server", "https://api.example"))
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retrofit!!
    }

    /**
     * Nothing is cached here, so each call returns a new Retrofit over a new OkHttpClient. It has
     * no 401 check and no logging, and it sends no token or locale header.
     */
    fun getLoginRetrofit(): Retrofit {


        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(cacheControlInterceptor)
            .connectTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(DefaultHeaderInterceptor())
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.server", "https://login.example"))
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    companion object {
        /**
         * Shared instance, so its cached retrofit field is what every caller of
         * instance.getRetrofit reuses.
         */
        val instance = ApiClient()

        /**
         * Callbacks run on the main thread, as Retrofit does on a device, so they may set LiveData
         * values and touch views.
         */
        private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

        /**
         * Installed as a network interceptor in both clients, so it sees each response as it
         * arrives from the server.
         */
        val cacheControlInterceptor: Interceptor = Interceptor { chain ->
            // Rewrite the response to our preferred cache control response if needed
            rewriteCacheControl(chain)
        }

        /**
         * A 401 changes nothing in the response, which still reaches the caller. It only raises an
         * alert on the current activity, and nothing happens when there is none.
         */
        val unauthorizedInterceptor: Interceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code == 401) {
                val activity = AppState.currentActivity
                if (activity != null) {
                    activity.postAuthErrorAlert()
                }
            }
            response
        }


        /**
         * header() replaces the whole value. "no-cache" becomes "public, max-age=10", as does a
         * missing header. "private, max-age=300" matches none of the checks and is returned
         * unchanged.
         */
        private fun rewriteCacheControl(chain: Interceptor.Chain): Response {
            val originalResponse: Response = chain.proceed(chain.request())
            val cacheControl = originalResponse.header("Cache-Control")
            if (cacheControl == null
                || (cacheControl.contains("no-store") ||
                        cacheControl.contains("no-cache") ||
                        cacheControl.contains("must-revalidate") ||
                        cacheControl.contains("max-age=0"))
            ) {
                return originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 10)
                    .build()
            } else {
                return originalResponse
            }
        }
    }

    /**
     * A null locale is sent as "en", and a missing auth token as an empty string. addHeader
     * appends, so a header already on the request gains a second value.
     */
    class LocaleHeaderInterceptor(private val locale: String?) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // secondary-msisdn is sent only for a selected secondary account, with no rebuild pending.
            return if (AppState.isSecondaryAccount && !AppState.rebuildRetrofit) {
                val authRequest = request.newBuilder()
                    .addHeader("token", PrefsStore.getAuthToken() ?: "")
                    .addHeader("secondary-msisdn", AppState.secondaryMsisdn)
                    .addHeader("platform", "android")
                    .addHeader("appname", "example_lite")
                    .addHeader(
                        "locale", locale ?: "en"
                    )
                    .addHeader(
                        "deviceid", AppUtils.getAndroidId()
                    )
                    .addHeader(
                        "appversion", AppUtils.getVersionCode().toString()
                    )
                    .build()
                chain.proceed(authRequest)
            } else {
                // Clearing the flag here lets the next getRetrofit call return the cached client
                // again. While a rebuild is pending, requests go without secondary-msisdn, even
                // for a secondary account.
                if (AppState.rebuildRetrofit) AppState.rebuildRetrofit = false
                val authRequest = request.newBuilder()
                    .addHeader("token", PrefsStore.getAuthToken() ?: "")
                    .addHeader("platform", "android")
                    .addHeader("appname", "example_lite")
                    .addHeader(
                        "locale", locale ?: "en"
                    )
                    .addHeader(
                        "deviceid", AppUtils.getAndroidId()
                    )
                    .addHeader(
                        "appversion", AppUtils.getVersionCode().toString()
                    )
                    .build()
                chain.proceed(authRequest)
            }
        }
    }

    /**
     * Adds only device and app identification. No token or locale is sent.
     */
    class DefaultHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val authRequest = request.newBuilder()
                .addHeader("platform", "android")
                .addHeader("appname", "example_lite")
                .addHeader("deviceid", AppUtils.getAndroidId())
                .addHeader("appversion", AppUtils.getVersionCode().toString())
                .build()

            return chain.proceed(authRequest)
        }
    }
}
