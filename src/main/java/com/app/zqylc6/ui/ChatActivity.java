/*
 * Its title joins the chatType extra, 0 when absent, and the userId extra, shown as null when
 * absent; AppTest reads that title to check what a tap sent.
 */
package com.app.zqylc6.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for a chat service that this project does not have: it connects to nothing and only
 * shows the chat it was asked to open (chatType and userId).
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("聊天 chatType=" + getIntent().getIntExtra("chatType", 0) + " userId=" + getIntent().getStringExtra("userId"));
    }
}
