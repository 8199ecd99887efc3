/*
 * Signs each outgoing GraphQL request with the current user's AWS session credentials when there
 * are any. intercept looks up the credentials from UserManager on every call, so a change of
 * credentials takes effect on the next request. With credentials it hands the request to
 * QuaritixRequest.signRequest and proceeds with the returned copy; without them it passes the
 * request through unchanged.
 */
package me.quaritix.peploevents.network;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.quaritix.peploevents.managers.UserManager;

import okhttp3.Headers;
import okhttp3.Interceptor;

import okio.Buffer;

public class AuthorizationInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        AWSSessionCredentials awsSessionCredentials = UserManager.getInstance().getAwsSessionCredentials();
        okhttp3.Request request = chain.request();
        okhttp3.Response response;
        // With no credentials the request still goes out, only unsigned, and the server decides
        // how to answer it.
        if (awsSessionCredentials != null) {
            // OkHttp requests are immutable, so signing yields a new request, and that new request
            // must be the one passed to proceed.
            okhttp3.Request signedRequest = QuaritixRequest.signRequest(request, awsSessionCredentials);
            response = chain.proceed(signedRequest);
        } else {
            response = chain.proceed(request);
        }
        return response;
    }

    private HttpRequest getAwsHttpRequest(okhttp3.Request request) {
        String method = request.method();
        URI uri = request.url().uri();
        Headers headers = request.headers();
        Map<String, List<String>> multimap = headers.toMultimap();
        Map<String, String> headersMap = new HashMap<>();
        for (Map.Entry<String, List<String>> header : multimap.entrySet()) {
            headersMap.put(header.getKey(), header.getValue().get(0));
        }
        final Buffer buffer = new Buffer();
        try {
            request.body().writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStream inputStream = new InputStream() {
            @Override
            public int read() throws IOException {
                return buffer.readInt();
            }
        };
        return new HttpRequest(method, uri, headersMap, inputStream);
    }

}
