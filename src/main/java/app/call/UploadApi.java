/*
 * Sends a file as multipart form data through the Service that ApiClient.current() supplies, then
 * turns the backend's JSON reply into upload results. The private upload method does the work for
 * the public per-kind entry points, checking the file and building the body only on subscription.
 * storedFile decodes the reply as CommonRsp<HttpImage> and raises an error for a failed or empty
 * reply.
 */
package app.call;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabefen.http.model.HttpImage;
import com.quabefen.http.rsp.CommonRsp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Uploads local files to the backend (upload/image, upload/video, upload/voice) as a multipart
 * "file" part. Each file gives a progress event once sent and then an event with the stored
 * file's id and url.
 */
public final class UploadApi {
    /**
     * The generic type is captured once so Gson builds CommonRsp with its HttpImage data.
     */
    private static final Type HTTP_IMAGE_RSP = new TypeToken<CommonRsp<HttpImage>>() { }.getType();

    interface Service {
        @POST("upload/{kind}")
        Observable<Response<ResponseBody>> upload(@Path("kind") String kind, @Body RequestBody body);
    }

    private UploadApi() {
    }

    public static Observable<upload.UploadResult> uploadImage(String path) {
        return upload("image", path);
    }

    public static Observable<upload.UploadResult> uploadVideo(String path) {
        return upload("video", path);
    }

    /**
     * A voice recording.
     */
    public static Observable<upload.UploadResult> upload(String path) {
        return upload("voice", path);
    }

    /**
     * The images one after another, each with its own events.
     */
    public static Observable<upload.UploadResult> uploadImages(List<String> paths) {
        // concatMap starts the next upload only after the previous one completes; an error stops
        // the rest.
        return Observable.fromIterable(paths).concatMap(UploadApi::uploadImage);
    }

    private static Observable<upload.UploadResult> upload(String kind, String path) {
        // Deferred, so the file check and body build happen at each subscription, not when the
        // Observable is created.
        return Observable.defer(() -> {
            File file = new File(path);
            if (!file.isFile()) {
                return Observable.error(new IOException("no file " + path));
            }
            RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
            return ApiClient.current().getService(Service.class).upload(kind, body)
                .flatMap(response -> {
                    HttpImage stored = storedFile(response);
                    // Both events report 100; the first carries no stored file, the second carries
                    // it.
                    return Observable.just(
                        new upload.UploadResult(path, 100, null),
                        new upload.UploadResult(path, 100, stored));
                });
        });
    }

    private static HttpImage storedFile(Response<ResponseBody> response) throws IOException {
        // For a failed HTTP status the error body is decoded too, so the backend's msg can explain
        // the failure.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        CommonRsp<HttpImage> rsp = body == null ? null : new Gson().fromJson(body.string(), HTTP_IMAGE_RSP);
        if (rsp == null || rsp.getCode() != 0 || rsp.getData() == null) {
            // A missing body, a non-zero code or missing data throws; inside flatMap this reaches
            // subscribers as onError.
            throw new IOException(rsp == null ? "HTTP " + response.code() : rsp.getMsg());
        }
        return rsp.getData();
    }
}
