package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.call.AppConfigManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quabefen.app.data.User;
import com.quabefen.app.http.UivaApi;
import com.quabefen.http.model.CommonLoginData;
import com.quabefen.http.rsp.CommonRsp;

import json.UserTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/**
 * Real calls from UivaApi and BaseApi through ApiClient to the backend stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientBackendTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty(AppConfigManager.BASE_URL_PROPERTY, backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(AppConfigManager.BASE_URL_PROPERTY);
    }

    @Test
    public void deviceLoginGivesASessionThatUserInfoAcceptsAndAWrongOneFails() {
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(User.class, new UserTypeAdapter()).create();
        ApiClient client = ApiClient.getInstance(0, "", AppConfigManager.getBaseUrl(), GsonConverterFactory.create(gson));

        CommonRsp<CommonLoginData> login = client.getService(UivaApi.class)
            .loginDevice("{\"device_id\":\"device-1\"}").blockingFirst();
        assertEquals(0, login.getCode());
        long uid = login.getData().getUser().getUid();
        String session = login.getData().getSession();
        assertTrue(uid > 0);
        assertTrue(backend.checkSession(uid, session));

        client.setCredentials(uid, session);
        CommonRsp<CommonLoginData> info = client.getApi().userInfo().blockingFirst();
        assertEquals(0, info.getCode());
        assertEquals(uid, info.getData().getUser().getUid());

        client.setCredentials(uid, "not-the-session");
        final String[] failure = {null};
        final boolean[] ended = {false, false};
        client.getApi().userInfo().subscribeWith(new BaseObserver<CommonRsp<CommonLoginData>>() {
            @Override
            public void onData(CommonRsp<CommonLoginData> data) {
                ended[1] = true;
            }

            @Override
            public void onFailure(String msg) {
                failure[0] = msg;
            }

            @Override
            public void onEnd() {
                ended[0] = true;
            }
        });
        assertNotNull(failure[0]);
        assertEquals("session invalid", failure[0]);
        assertTrue(ended[0]);
        assertFalse(ended[1]);
    }
}
