/*
 * Contact form screen that collects a name, email, subject and message, validates them, and sends
 * them as feedback through RequestManager. checkFormSend copies the text fields into member fields
 * and returns either an error message or MESSAGE_SUCCESS. postFeedback sends those member fields,
 * so it must only run after a successful check. A successful send clears the form; a failed send
 * toasts the returned message and keeps the input for a retry.
 */
package com.telnelio.isadanislam.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseActivity;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.StringUtil;

public class ContactUsActivity extends BaseActivity
        implements View.OnClickListener {


    /**
     * Filled by checkFormSend and read by postFeedback. These fields are a snapshot of the form
     * taken at the last check.
     */
    private String name;
    private String email;
    private String address;
    private String subjects;
    private String content;

    /**
     * Sentinel that checkFormSend returns when every check passes. Anything else it returns is an
     * error text to display.
     */
    public static final String MESSAGE_SUCCESS = "success";

    private EditText edtName;
    private EditText edtEmail;
    private EditText etSubjects;
    private EditText etContent;
    private Button btnSend;


    @Override
    protected void getExtraData(Intent intent) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_email_new;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.contact_us);

        etContent = findViewById(R.id.etContentEmail);
        edtName = findViewById(R.id.edtUserEmail);
        edtEmail = findViewById(R.id.edtEmail);
        etSubjects = findViewById(R.id.etSubjectEmail);
        btnSend = findViewById(R.id.btSend);
        // Only the send button is registered with this activity, so onClick always means "send".
        btnSend.setOnClickListener(this);
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void onClick(View view) {
        sendFeedback();
    }

    private void sendFeedback() {
        String checkform = checkFormSend();
        // Any result other than the sentinel is treated as an error message and shown to the user
        // as-is.
        if (!checkform.equals(MESSAGE_SUCCESS)) {
            Toast.makeText(self, checkform, Toast.LENGTH_SHORT).show();
        } else {
            postFeedback();
        }

    }

    private void postFeedback() {
        // Hides the keyboard before the network call, so the result toast is not obscured.
        AppUtil.hideSoftKeyboard(this);
        // Sends the member fields captured by the preceding checkFormSend, not the current text of
        // the views.
        RequestManager.feedback(self, name, email, subjects, content,new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                AppUtil.showToast(self, getResources().getString(R.string.your_message_has_been_sent));
                // Clears the inputs only after the server confirms, so that a failed send keeps
                // what the user typed.
                edtName.setText("");
                edtEmail.setText("");
                etSubjects.setText("");
                etContent.setText("");
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self,message);
            }
        });
    }


    /**
     * Checks run in form order, and the first failure wins. For example, name "A" with an empty
     * email returns the empty-email message and focuses the email box. Only the email checks move
     * focus.
     */
    public String checkFormSend() {
        name = edtName.getText().toString();
        email = edtEmail.getText().toString();
        subjects = etSubjects.getText().toString();
        content = etContent.getText().toString();

        // isEmpty does not trim, so a value of only spaces passes this check.
        if (name.isEmpty()) {
            return self.getResources().getString(R.string.error_UserName_empty);
        } else if (email.isEmpty()) {
            edtEmail.requestFocus();
            return self.getResources().getString(R.string.error_Email_empty);
        } else if (!StringUtil.isValidEmail(email)) {
            edtEmail.requestFocus();
            return  self.getResources().getString(R.string.error_Email_wrong);
        } else if (subjects.isEmpty()) {
            return self.getResources().getString(R.string.error_Subjects);
        } else if (content.isEmpty()) {
            return self.getResources().getString(R.string.error_Content);
        } else {
            return MESSAGE_SUCCESS;
        }
    }
    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }
}
