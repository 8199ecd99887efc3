/*
 * Adapts an OkHttp request to the AWS SDK's Request interface so that AWS4Signer can compute a
 * Signature Version 4 signature for it. signRequest hands this object to the signer, which reads
 * the method, endpoint, path, headers and body through the getters and returns its results through
 * addHeader. Those headers are collected in mAwsHeaders and then added to a copy of the original
 * request.
 */
package me.quaritix.peploevents.network;

import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.Request;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.util.AWSRequestMetrics;
import com.amazonaws.util.StringInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import okio.Buffer;

public class QuaritixRequest implements Request<Object> {

    private okhttp3.Request mRequest;
    private AWSSessionCredentials mCredentials;
    /**
     * Headers the signer adds, kept apart from the wrapped request so they can be copied onto the
     * rebuilt one.
     */
    private Map<String, String> mAwsHeaders = new HashMap<>();

    public QuaritixRequest(okhttp3.Request request, AWSSessionCredentials credentials) {
        mRequest = request;
        mCredentials = credentials;
    }

    public static okhttp3.Request signRequest(okhttp3.Request request, AWSSessionCredentials credentials) {
        QuaritixRequest quaritixRequest = new QuaritixRequest(request, credentials);
        return quaritixRequest.signRequest();
    }

    public okhttp3.Request signRequest() {
        // false turns off double URL encoding of the path, and the service name "execute-api"
        // enters the signing scope.
        AWS4Signer signer = new AWS4Signer(false);

        signer.setServiceName(this.getServiceName());
        // Fills mAwsHeaders as a side effect; the copy below must be built after this call, or it
        // would carry no signature.
        signer.sign(this, mCredentials);

        okhttp3.Request.Builder requestBuilder = mRequest.newBuilder();
        for (Map.Entry<String, String> header : mAwsHeaders.entrySet()) {
            // addHeader appends, so any header of the same name already on the request is kept
            // next to the signer's value.
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        return requestBuilder.build();
    }

    @Override
    public void addHeader(String name, String value) {
        mAwsHeaders.put(name, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Only the first value of each header name is passed to the signer.
        Headers headers = mRequest.headers();
        Map<String, List<String>> multimap = headers.toMultimap();
        Map<String, String> headersMap = new HashMap<>();
        for (Map.Entry<String, List<String>> header : multimap.entrySet()) {
            headersMap.put(header.getKey(), header.getValue().get(0));
        }
        // OkHttp inserts Host only after application interceptors run, so the host is added from
        // the URL here to match what the server will see; the value is the bare host name.
        headersMap.put("host", mRequest.url().host());
        // The signer's own headers (date, security token) are signed too, under the same lower-case
        // names.
        for (Map.Entry<String, String> header : mAwsHeaders.entrySet()) {
            headersMap.put(header.getKey().toLowerCase(), header.getValue());
        }
        return headersMap;
    }

    @Override
    public void setResourcePath(String resourcePath) {

    }

    @Override
    public String getResourcePath() {
        // Joins the decoded path segments with leading slashes: segments a and graphql give
        // "/a/graphql", and an empty path gives "/".
        String resourcePath = "";
        List<String> paths = mRequest.url().pathSegments();
        if (paths == null || paths.isEmpty()) {
            resourcePath += "/";
        } else {
            for (String path : paths) {
                resourcePath += "/";
                resourcePath += path;
            }
        }
        return resourcePath;
    }

    @Override
    public void addParameter(String name, String value) {

    }

    @Override
    public Request withParameter(String name, String value) {
        return null;
    }

    @Override
    public Map<String, String> getParameters() {
        // Returning no parameters means the signer folds no query string into the canonical
        // request.
        return new HashMap<>();
    }

    @Override
    public URI getEndpoint() {
        // Only the scheme and host form the endpoint; a URI syntax error leaves the result null.
        String scheme = mRequest.url().scheme();
        String host = mRequest.url().host();
        String url = scheme + "://" + host;
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public void setEndpoint(URI endpoint) {

    }

    @Override
    public HttpMethodName getHttpMethod() {
        String methodString = mRequest.method();
        HttpMethodName method = null;
        // Any method outside these six, such as OPTIONS, leaves the result null.
        switch (methodString) {
            case "GET":
                method = HttpMethodName.GET;
                break;
            case "POST":
                method = HttpMethodName.POST;
                break;
            case "PUT":
                method = HttpMethodName.PUT;
                break;
            case "DELETE":
                method = HttpMethodName.DELETE;
                break;
            case "PATCH":
                method = HttpMethodName.PATCH;
                break;
            case "HEAD":
                method = HttpMethodName.HEAD;
                break;
        }
        return method;
    }

    @Override
    public void setHttpMethod(HttpMethodName method) {

    }

    @Override
    public InputStream getContent() {
        Buffer buffer = new Buffer();
        try {
            mRequest.body().writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String body = buffer.readUtf8();

        InputStream inputStream = null;
        try {
            inputStream = new StringInputStream(body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    @Override
    public void setContent(InputStream content) {

    }

    @Override
    public String getServiceName() {
        // The API Gateway service name, which is part of the credential scope the server checks.
        return "execute-api";
    }

    @Override
    public AmazonWebServiceRequest getOriginalRequest() {
        return null;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {

    }

    @Override
    public void setParameters(Map<String, String> parameters) {

    }

    @Override
    public int getTimeOffset() {
        // Zero means no clock-skew correction is applied to the signing time.
        return 0;
    }

    @Override
    public void setTimeOffset(int timeOffset) {

    }

    @Override
    public Request withTimeOffset(int timeOffset) {
        return null;
    }

    @Override
    public AWSRequestMetrics getAWSRequestMetrics() {
        return null;
    }

    @Override
    public void setAWSRequestMetrics(AWSRequestMetrics awsRequestMetrics) {

    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void setStreaming(boolean streaming) {

    }
}
