// Starts the stand-ins of the app's servers on loopback: the backend (stubs.backend.BackendServer)
// and the IM server (stubs.im.ImServer), wired together (the IM server reads the wallets and host
// prices of the backend, the billing stand-in sells its Google products), and points the app at them through the
// system property uiva.base_url. Used by the start command and the tests.
package stubs;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.backend.BackendServer;
import stubs.im.ImServer;

public final class StandIns {
    public final BackendServer backend;
    public final ImServer im;

    private StandIns(BackendServer backend, ImServer im) {
        this.backend = backend;
        this.im = im;
    }

    public static StandIns start() throws IOException {
        return start(Paths.get(BackendServer.DEFAULT_SEED));
    }

    /** As start(), with the backend's seed data read from seedFile. */
    public static StandIns start(Path seedFile) throws IOException {
        BackendServer backend = new BackendServer(seedFile);
        ImServer im = new ImServer(backend::checkSession);
        for (JsonElement element : backend.getHosts()) {
            JsonObject host = element.getAsJsonObject();
            JsonObject status = host.getAsJsonObject("extend").getAsJsonObject("online_status");
            im.addHost(host.get("uid").getAsLong(), host.get("nick_name").getAsString(), host.get("avatar_url").getAsString(),
                    status.get("online").getAsBoolean(), status.get("on_call").getAsBoolean());
        }
        for (String group : new String[]{"vip", "coin", "discount"}) {
            for (JsonElement element : backend.getPayOptions().getAsJsonArray(group)) {
                JsonObject option = element.getAsJsonObject();
                BillingClient.offerProduct(option.get("google_prod_id").getAsString(), option.get("price").getAsDouble(),
                        option.get("currency").getAsString());
            }
        }
        im.setBalanceLookup(backend::balanceOf);
        im.setChatPriceLookup(backend::chatPriceOf);
        im.setCallEndedListener(call -> backend.recordCall(call.getId(), call.getFrom().getUid(),
                call.getTo().getUid(), call.getDuration(), call.getCreateTime()));
        im.setGiftCharger(backend::chargeGift);
        im.setCallCharger(backend::chargeCall);
        backend.setOnlineStatusLookup(im::onlineStatus);
        int imPort = im.start(0);
        backend.setSocketAddress("127.0.0.1", imPort);
        backend.start(0);
        im.setMatchVideoUrl(backend.getBaseUrl() + "media/host.mp4");
        System.setProperty("uiva.base_url", backend.getBaseUrl());
        return new StandIns(backend, im);
    }

    public void stop() {
        im.stop();
        backend.stop();
    }
}
