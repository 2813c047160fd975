// Stand-in for MVPArms (com.jess.arms) RequestInterceptor: the OkHttp interceptor that runs the
// GlobalHttpHandler around each call, plus its body helpers isParseable/parseParams.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response originalResponse = chain.proceed(request);
        if (mHandler == null) {
            return originalResponse;
        }
        // MVPArms also logs each call and unzips gzip- or zlib-encoded bodies before the handler
        // sees them, but this stub does neither.
        String bodyString = null;
        ResponseBody responseBody = originalResponse.body();
        if (responseBody != null && isParseable(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            MediaType contentType = responseBody.contentType();
            Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
            bodyString = buffer.readString(charset);
        }
        return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
    }

    /** Whether a body of this type is text that can be printed. */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null) {
            return false;
        }
        String subtype = mediaType.subtype() == null ? "" : mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("plain") || subtype.contains("json")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html") || subtype.contains("xml");
    }

    /** The request body as decoded text. */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        try {
            RequestBody body = request.newBuilder().build().body();
            if (body == null) {
                return "";
            }
            Buffer requestBuffer = new Buffer();
            body.writeTo(requestBuffer);
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            String text = requestBuffer.readString(charset);
            try {
                // MVPArms URL-decodes only text that holds percent escapes and then formats it as
                // JSON, but here every body is decoded, so a literal plus sign becomes a space.
                return URLDecoder.decode(text, charset.name());
            } catch (IllegalArgumentException notEncoded) {
                return text;
            }
        } catch (IOException e) {
            Timber.w(e);
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }
}
