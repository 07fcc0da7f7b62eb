/*
 * Fills the Contact Us form through the app's real navigation and checks its validation and
 * sending against the feedback records stored by the test server. The test launches the app,
 * dismisses the launch dialog, opens the screen from the drawer, then calls send once per faulty
 * form. Each faulty form must produce its own toast and add no server record. A complete form must
 * then produce the sent toast, exactly one new record equal to the form values, and empty fields
 * afterwards.
 */
package com.telnelio.isadanislam.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    /**
     * send puts form value i into FIELDS[i], so the field indexes in the faults table refer to
     * positions in this array.
     */
    private static final int[] FIELDS = {R.id.edtUserEmail, R.id.edtEmail, R.id.etSubjectEmail, R.id.etContentEmail};

    @Test
    public void eachEmptyOrWrongFieldIsToldAndSendsNothingAFullFormIsSentAndCleared() {
        AppTestSupport.startServer();
        MainActivity main = AppTestSupport.launchApp().get();
        // A dialog appears on launch; its negative button closes it before the drawer is used.
        AppTestSupport.waitFor(() -> AppTestSupport.latestAlertDialog() != null);
        AppTestSupport.latestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.selectDrawerItem(main, R.id.nav_contact_us);
        ContactUsActivity contact = AppTestSupport.startNext(main, ContactUsActivity.class).get();
        // Baseline count of records, since the server may already hold records from earlier
        // requests.
        int sent = AppTestSupport.serverRecords("getFeedbacks").size();
        String[] form = {"Amina", "amina@example.com", "Reading list", "More books on patience, please."};

        // Each row holds a field index, the value put into that field, and the string id of the
        // toast expected. Only one field is wrong per row.
        Object[][] faults = {
                {0, "", R.string.error_UserName_empty},
                {1, "", R.string.error_Email_empty},
                {1, "amina.example.com", R.string.error_Email_wrong},
                {2, "", R.string.error_Subjects},
                {3, "", R.string.error_Content}};
        for (Object[] fault : faults) {
            // Cloning leaves form intact for the next rows and for the final complete send.
            String[] values = form.clone();
            values[(int) fault[0]] = (String) fault[1];
            send(contact, values);
            assertEquals(contact.getString((int) fault[2]), ShadowToast.getTextOfLatestToast());
        }
        // None of the faulty sends may have reached the server.
        assertEquals(sent, AppTestSupport.serverRecords("getFeedbacks").size());

        send(contact, form);
        String done = contact.getString(R.string.your_message_has_been_sent);
        AppTestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        List<?> feedbacks = AppTestSupport.serverRecords("getFeedbacks");
        assertEquals(sent + 1, feedbacks.size());
        // The test expects the new record to be appended after the existing ones, at index sent.
        assertEquals(Map.of("name", form[0], "email", form[1], "subject", form[2], "content", form[3]),
                feedbacks.get(sent));
        for (int field : FIELDS) {
            assertEquals("", ((EditText) contact.findViewById(field)).getText().toString());
        }
    }

    private static void send(ContactUsActivity contact, String[] values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) contact.findViewById(FIELDS[i])).setText(values[i]);
        }
        contact.findViewById(R.id.btSend).performClick();
        // idle lets posted UI work and callbacks run before the caller reads toasts or records.
        AppTestSupport.idle();
    }
}
