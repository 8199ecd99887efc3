/*
 * Creates the one Apollo client on the first call and returns the same instance afterwards. It
 * builds an OkHttp client with 30-second timeouts, logging, Stetho inspection and request signing.
 * It then points Apollo at the GraphQL endpoint with the DATETIME adapter.
 */
package me.quaritix.peploevents.network;

import com.apollographql.apollo.ApolloClient;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import me.quaritix.peploevents.type.CustomType;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class QuaritixEventsApolloClient {

    private static final String API_BASE_URL = "https://graphql-api.example/prod/f8/api/graphql";
    private static final int TIMEOUT = 30;

    private static ApolloClient sApolloClient;

    public static ApolloClient getClient() {
        if (sApolloClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS);
            //Log
            HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor();
            loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Application interceptors run in the order they are added, so this logger sees the
            // request before AuthorizationInterceptor signs it, while the Stetho network
            // interceptor sees the signed request. BODY level logs full request and response
            // bodies.
            clientBuilder.addInterceptor(loggerInterceptor);
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
            //Authorization Header
            AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor();
            clientBuilder.addInterceptor(authorizationInterceptor);
            OkHttpClient okHttpClient = clientBuilder.build();
            sApolloClient = ApolloClient.builder()
                    .serverUrl(API_BASE_URL)
                    .okHttpClient(okHttpClient)
                    .addCustomTypeAdapter(CustomType.DATETIME, new DateTypeAdapter())
                    .build();
        }
        return sApolloClient;
    }

}
