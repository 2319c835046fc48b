package brameTra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import brameTra.TestBackend;
import brameTra.callback.TextCallback;
import brameTra.utils.HaoUtility;

@RunWith(RobolectricTestRunner.class)
public class ApiHttpTest {

    @Test
    public void loginGoesToTheHostSettingAndChecksThePassword() {
        StandInBackend backend = TestBackend.start();
        try {
            ApiRequest request = ApiRequests.login("18300000003", "123456");
            assertEquals("http://" + System.getProperty("api.host") + "/user/login", request.getUrl());
            Reply good = send(request);
            assertEquals(HaoUtility.md5("123456"), backend.lastParams("user/login").get("password"));
            assertEquals("登录成功", good.message);
            assertTrue(good.result.getData().toString().contains("\"authInfo\""));

            Reply wrong = send(ApiRequests.login("18300000003", "654321"));
            assertEquals("密码错误", wrong.message);
            assertEquals(null, wrong.result);
        } finally {
            backend.stop();
        }
    }

    private static Reply send(ApiRequest request) {
        Reply reply = new Reply();
        ApiHttp.requestSimple(request, reply);
        TestBackend.idleUntil(() -> reply.message != null);
        return reply;
    }

    static final class Reply implements TextCallback {
        String message;
        ApiResult result;

        @Override
        public void onSuccess(String msg, ApiResult result) {
            this.result = result;
            message = msg;
        }

        @Override
        public void onError(String msg) {
            message = msg;
        }
    }
}
