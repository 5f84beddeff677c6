/*
 * The activity opens with the soft keyboard shown and focus in the field. The first editor action
 * builds the reply on the UI thread and posts it to cocos through the GL surface stored in
 * MyApplication, then finishes.
 */
package com.quaberio.neckpets.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.enums.NativeProvideServiceEnum;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.zhixizg.zzwwj.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text input for cocos: a field with the keyboard up; on done, the params cocos opened it with
 * (JsonStr) go back with the typed "text", and the screen closes.
 */
public class KeyBoardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard);
        // Asks for the keyboard to be visible as soon as the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText input = findViewById(R.id.input);
        input.requestFocus();
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any action id counts, not only done, so whatever action key the keyboard offers
            // sends the text.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    JSONObject reply = new JSONObject(getIntent().getStringExtra("JsonStr"));
                    // A "text" key already in the params is replaced by the typed value.
                    reply.put("text", input.getText().toString());
                    NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView,
                            NativeProvideServiceEnum.POST_KEYBOARD_INPUT.getCode(), reply.toString());
                } catch (JSONException e) {
                    // With unreadable params nothing reaches cocos, yet the screen still closes
                    // below.
                    e.printStackTrace();
                }
                finish();
                return true;
            }
        });
    }
}
