package com.welnelor.neighbours.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import timber.log.Timber;

/**
 * The log e-mail of store 515. The mail server is a setting that points at this machine, where GreenMail receives
 * the mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLogOnEmailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
    private Application app;

    @Before
    public void setUp() {
        mail.start();
        mail.setUser("logs@sender.example", "logs@sender.example", "YOUR_APP_PASSWORD");
        System.setProperty("neighbours.smtp.host", "localhost");
        System.setProperty("neighbours.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        System.setProperty("neighbours.smtp.password", "YOUR_APP_PASSWORD");
        app = RuntimeEnvironment.getApplication();
        AppComman.getInstance(app).setUserLogin("1");
    }

    @After
    public void tearDown() {
        mail.stop();
        System.clearProperty("neighbours.smtp.host");
        System.clearProperty("neighbours.smtp.port");
        System.clearProperty("neighbours.smtp.password");
    }

    @Test
    public void longPressOnSettingsMailsTheLogOfStore515AndDeletesIt() throws Exception {
        AppComman.getInstance(app).setStoreId("515");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Timber.v("StoreId 515 - BLE Disconnect: %s", "Printer disconnect called");
        File log = new File(app.getExternalCacheDir(), "swipebyFileLogs/515_swipeby_app_log.txt");
        assertTrue(log.exists());

        home.findViewById(R.id.imgSettingIcon).performLongClick();
        StandInRule.await(() -> "File sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        MimeMessage sent = mail.getReceivedMessages()[0];
        assertEquals("Log File Sharing", sent.getSubject());
        assertEquals(2, sent.getRecipients(Message.RecipientType.TO).length);
        BodyPart attached = ((MimeMultipart) sent.getContent()).getBodyPart(1);
        assertEquals("515_swipeby_app_log.txt", attached.getFileName());
        assertTrue(new String(attached.getInputStream().readAllBytes()).contains("Printer disconnect called"));
        assertFalse(log.exists());
    }

    @Test
    public void theMailAccountsPasswordIsTheSetting() throws Exception {
        mail.setUser("logs@sender.example", "logs@sender.example", "password-of-this-store");
        System.setProperty("neighbours.smtp.password", "password-of-this-store");
        AppComman.getInstance(app).setStoreId("515");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Timber.v("StoreId 515 - BLE Disconnect: %s", "Printer disconnect called");

        home.findViewById(R.id.imgSettingIcon).performLongClick();
        StandInRule.await(() -> "File sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Log File Sharing", mail.getReceivedMessages()[0].getSubject());
    }

    @Test
    public void otherStoresOnlyGetATitle() throws Exception {
        AppComman.getInstance(app).setStoreId("101");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.imgSettingIcon).performLongClick();
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.waitForIncomingEmail(2000, 1));
    }
}
