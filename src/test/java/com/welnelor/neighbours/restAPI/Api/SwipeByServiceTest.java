/*
 * Runs the app's Retrofit client from ServiceGenerator against the server that StandInRule
 * provides, with Robolectric giving the Android Context. One test signs in and then reads the
 * store's orders. The other never signs in: it checks that a wrong password is refused and that
 * the order call without a token gets HTTP 401.
 */
package com.welnelor.neighbours.restAPI.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The app's own client against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwipeByServiceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void logsInAndReadsTheStoresOrders() throws Exception {
        // The sign-in has to come first. The second test shows the same order call, made without
        // it, is answered 401.
        StandInRule.signIn(context, "store101@swipe.by", "Tablet101!");
        assertEquals("101", AppComman.getInstance(context).getStoreId());
        OrderItemResponse orders = ServiceGenerator.createService(context, SwipeByService.class, "")
                .GetOrdersByStoreIdNewWithOSVersion(null, "15", "175").execute().body();
        assertTrue(orders.isSuccess());
        assertEquals(5, orders.getOrderObjectList().size());
        // Order 1001 is found by its id rather than by its position, so the check holds whatever
        // order the server lists the five in.
        assertEquals("BLT Sandwich", orders.getOrderObjectList().stream().filter(o -> o.getOrderId() == 1001)
                .findFirst().get().getOrderObject().getOrderItemDetailList().get(0).getItems().getName());
    }

    @Test
    public void refusesAWrongPasswordAndACallWithoutToken() throws Exception {
        SwipeByService service = ServiceGenerator.createService(context, SwipeByService.class, "");
        assertFalse(service.login(new LoginEntity("store101@swipe.by", "wrong", "", "Android", ""))
                .execute().body().isSuccess());
        // Nothing in this test has signed in, so this call carries no token.
        Response<OrderItemResponse> noToken = service.GetOrdersByStoreIdNewWithOSVersion(null, "15", "175").execute();
        assertEquals(401, noToken.code());
    }
}
