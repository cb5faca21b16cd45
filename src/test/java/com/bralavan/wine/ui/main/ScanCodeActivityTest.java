package com.bralavan.wine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.graphics.Bitmap;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.ui.web.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Scan a QR code: the server reads the code's data, the app routes the wine:// link it stands for. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    /**
     * The backend supplies url() for the decode requests and qrToken for registering the links
     * behind the tokens.
     */
    private final BackendServer server = TestBackend.get();
    /**
     * Every test passes this same bitmap and varies only the URL that goes with it.
     */
    private final Bitmap scanned = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

    @Test
    public void scannedStoreCodeOpensTheStore() {
        ScanCodeActivity a = signedInScanner();
        // qrToken registers the link and returns the token placed in the decode URL; storeId 2
        // must come back as KEY_STORE_ID.
        String token = server.state().qrToken("wine://store-detail?storeId=2&shareFor=1");
        a.initQRCode(scanned, server.url() + "/v1/qr/decode?data=" + token);
        // Routing happens after the decode reply, so the test waits with peek, which leaves the
        // intent in place for getNextStartedActivity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MerchantUpdateActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching.
        assertEquals(2, next.getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, -1));
    }

    /** A goods code that names no inviter still opens its product. */
    @Test
    public void scannedGoodsCodeWithoutAnInviterOpensTheGoods() {
        ScanCodeActivity a = signedInScanner();
        String token = server.state().qrToken("wine://goods-detail?commonId=101");
        a.initQRCode(scanned, server.url() + "/v1/qr/decode?data=" + token);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // Goods open in WebActivity with a relative product path; only the prefix is checked
        // because more query parameters follow the '&'.
        assertTrue(next.getStringExtra(WebFragment.KEY_URL).startsWith("/product_detail?commonId=101&"));
    }

    @Test
    public void codesTheServerCannotReadAreInvalid() throws InterruptedException {
        ScanCodeActivity a = signedInScanner();
        // DkToastUtils drops toasts within 2 s of its first one.
        Thread.sleep(2100);
        // "unknown" was never registered through qrToken.
        a.initQRCode(scanned, server.url() + "/v1/qr/decode?data=unknown");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码内容无效", ShadowToast.getTextOfLatestToast());
        // No screen is started for an invalid code.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private ScanCodeActivity signedInScanner() {
        ShopState state = server.state();
        ShopState.Member m = TestBackend.signIn("136", 0);
        // The scanner is built only after TestBackend.signIn has run.
        return Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
    }
}
